/*
 * Opens the members screen of Weekend Walkathon, which user 1 already joined, and checks both
 * tabs. One is the member list with its pool rule text; the other is the prize list worked out
 * from the same entry fees.
 */
package com.mitano.challenges;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.mitano.R;
import com.mitano.challengejoin.ChallengesUpcomingMembersActivity;
import com.mitano.challengejoin.fragments.UpMembersFragment;
import com.mitano.challengejoin.fragments.UpWinningPrizeFragment;
import com.mitano.challenges.fragments.UpcomingChallengeFragment;

import org.junit.Test;

/** A joined upcoming challenge shows its members and the pool their fees make. */
public class ChallengeMembersTest extends ChallengesTestBase {

    @Test
    public void aJoinedChallengeShowsItsMembersAndPrizePool() throws Exception {
        tap("1", UpcomingChallengeFragment.class, "Weekend Walkathon");
        ChallengesUpcomingMembersActivity screen = open(nextScreen());
        RecyclerView members = list(screen, UpMembersFragment.class, R.id.members_recycler_view);
        assertEquals(3, members.getAdapter().getItemCount());
        assertEquals("Asha Verma", text(row(members, 0), R.id.orgnisationName));
        assertEquals("Meera Iyer", text(row(members, 2), R.id.orgnisationName));
        assertEquals("80% of the entry fees of 3 members make the pool (rank 1: 60%, rank 2: 40%)",
                text(screen.getWindow().getDecorView(), R.id.percentage_text));

        RecyclerView prizes = list(screen, UpWinningPrizeFragment.class, R.id.rewards_recycler_view);
        // The pool is 80% of three fees, 72, so each fee was 30. Rank 1 gets 60% of 72 = 43.2,
        // shown as 43; rank 2 gets 40% = 28.8, shown as 28. The shares are cut, not rounded.
        assertEquals("\u20B9 72", text(prizes.getRootView(), R.id.prize_pool));
        assertEquals("Rank: 1", text(row(prizes, 0), R.id.rank));
        assertEquals("\u20B9 43", text(row(prizes, 0), R.id.price));
        assertEquals("\u20B9 28", text(row(prizes, 1), R.id.price));
    }
}
