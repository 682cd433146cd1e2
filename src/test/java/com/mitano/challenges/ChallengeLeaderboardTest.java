/*
 * Opens the leaderboards of one active and one completed challenge that user 1 joined, and checks
 * how the ranks are laid out. The top three sit in podium views on the window, and everyone from
 * fourth place on sits in the fragment's list, so row 0 of that list is rank 4. The active board
 * shows step counts and the completed board shows prize money per rank. A challenge the user never
 * joined must show a toast and start nothing.
 */
package com.mitano.challenges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mitano.R;
import com.mitano.challengeactive.ChallengeActiveLeaderboardActivity;
import com.mitano.challengeactive.fragments.ChallengeLeaderboardFragmentNew;
import com.mitano.challengecompleted.ChallengeCompletedLeaderboardActivity;
import com.mitano.challengecompleted.fragments.CompletedChallengeLeaderboardFragmentNew;
import com.mitano.challengerules.ChallengeRulesActivity;
import com.mitano.challenges.fragments.ActiveChallengesFragment;
import com.mitano.challenges.fragments.CompleteChallengeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The leaderboards of a joined active and a joined completed challenge. */
public class ChallengeLeaderboardTest extends ChallengesTestBase {

    @Test
    public void anActiveChallengeRanksItsMembersByTheirStepsInItsDays() throws Exception {
        tap("1", ActiveChallengesFragment.class, "Monsoon Marathon");
        ChallengeActiveLeaderboardActivity screen = open(nextScreen());
        RecyclerView rest = list(screen, ChallengeLeaderboardFragmentNew.class, R.id.leader_recycler_view);
        View window = screen.getWindow().getDecorView();
        assertEquals("Asha Verma", text(window, R.id.first_winner_name));
        // Step counts are shown with a grouping comma, so 32100 reads "32,100".
        assertEquals("32,100", text(window, R.id.first_winner_count));
        assertEquals("Kabir Singh", text(window, R.id.second_winner_name));
        assertEquals("Ravi Kumar", text(window, R.id.third_winner_name));
        assertEquals("Nisha Rao", text(row(rest, 0), R.id.orgnisationName));
        assertEquals("\u20B9 320", text(window, R.id.prize_pool));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.full_rank_layout).getVisibility());

        screen.findViewById(R.id.rules_layout).performClick();
        Intent rules = nextScreen();
        assertEquals(ChallengeRulesActivity.class.getName(), rules.getComponent().getClassName());
        // The rules screen gets the challenge's web page in the "URL" extra, with the challenge id
        // (5 here) as a query parameter.
        assertEquals("https://www.service.example/challenges.html?challenge=5", rules.getStringExtra("URL"));
    }

    @Test
    public void aCompletedChallengeShowsThePrizesWon() throws Exception {
        tap("1", CompleteChallengeFragment.class, "Four Day Climb");
        ChallengeCompletedLeaderboardActivity screen = open(nextScreen());
        RecyclerView rest = list(screen, CompletedChallengeLeaderboardFragmentNew.class, R.id.leader_recycler_view);
        View window = screen.getWindow().getDecorView();
        assertEquals("Kabir Singh", text(window, R.id.first_winner_name));
        // The completed prizes add up to the pool: 120 + 72 + 48 = 240, which is 50%, 30% and 20%
        // of it. Fourth place gets 0.
        assertEquals("\u20B9 120", text(window, R.id.first_winner_count));
        assertEquals("Asha Verma", text(window, R.id.second_winner_name));
        assertEquals("\u20B9 72", text(window, R.id.second_winner_count));
        assertEquals("\u20B9 48", text(window, R.id.third_winner_count));
        assertEquals("Ravi Kumar", text(row(rest, 0), R.id.orgnisationName));
        assertEquals("\u20B9 0", text(row(rest, 0), R.id.orgnisationpoint));
        assertEquals("\u20B9 240", text(window, R.id.prize_pool));
    }

    @Test
    public void aChallengeNotJoinedOpensNoLeaderboard() throws Exception {
        tap("1", ActiveChallengesFragment.class, "City Stride");
        // The two refusals differ only in tense: "are" for an active challenge, "were" for a
        // completed one.
        assertEquals("You are not the participant of this challenge!", ShadowToast.getTextOfLatestToast());
        tap("1", CompleteChallengeFragment.class, "Spring Steps");
        assertEquals("You were not the participant of this challenge!", ShadowToast.getTextOfLatestToast());
        // Idling the main looper first runs any pending work from both taps, so the null check
        // also covers a screen that either tap could still have started.
        idleMainLooper();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
