/*
 * Checks the three tabs of the challenges screen for user 1: the row count of each tab, the joined
 * Weekend Walkathon ahead of Morning Miles in Upcoming, and the participant and entry-fee labels
 * on the upcoming cards.
 */
package com.mitano.challenges;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.mitano.R;
import com.mitano.challenges.fragments.ActiveChallengesFragment;
import com.mitano.challenges.fragments.CompleteChallengeFragment;
import com.mitano.challenges.fragments.UpcomingChallengeFragment;

import org.junit.Test;

/** The three tabs list the server's challenges, the user's joined ones first. */
public class ChallengesBrowseTest extends ChallengesTestBase {

    @Test
    public void tabsListTheChallengesJoinedFirst() throws Exception {
        ChallengesMainActivity screen = openChallenges("1");
        // list waits until the tab's adapter holds rows, so the counts read below come from the
        // server's answer and not from an empty first frame.
        RecyclerView upcoming = list(screen, UpcomingChallengeFragment.class, R.id.challenge_recycler);
        assertEquals(3, upcoming.getAdapter().getItemCount());
        assertEquals("Weekend Walkathon", text(row(upcoming, 0), R.id.challenge_title));
        assertEquals("Morning Miles", text(row(upcoming, 1), R.id.challenge_title));
        assertEquals("Participants : 3/20", text(row(upcoming, 0), R.id.participants));
        // The fee label puts no space between the rupee sign and the amount, unlike the prize
        // texts on the leaderboards.
        assertEquals("Entry Amount : \u20B950", text(row(upcoming, 1), R.id.challenge_subtitle));

        RecyclerView active = list(screen, ActiveChallengesFragment.class, R.id.challenge_recycler);
        assertEquals(2, active.getAdapter().getItemCount());
        assertEquals("Monsoon Marathon", text(row(active, 0), R.id.challenge_title));

        RecyclerView completed = list(screen, CompleteChallengeFragment.class, R.id.challenge_recycler);
        assertEquals(2, completed.getAdapter().getItemCount());
        assertEquals("Four Day Climb", text(row(completed, 0), R.id.challenge_title));
    }
}
