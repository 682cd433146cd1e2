/*
 * Opens the first running and the first ended organisation challenge from the tabs loaded by
 * OrgChallengesTest.openTabs. For each one it checks the board's top three, the list below them
 * and the prize pool page. podium reads the three winner names in rank order. rupees formats an
 * amount with the app's Rs string, so the expected prize texts match the screen's format.
 */
package com.mitano.orgchallenges;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.mitano.R;
import com.mitano.leaderboard.LeagueTestBase;
import com.mitano.orgchallengecompleted.OrgChallengeCompletedLeaderboardActivity;
import com.mitano.orgchallengecompleted.fragment.OrgCompletedWinningPrizeFragment;
import com.mitano.orghallengesactive.OrgChallengeActiveLeaderboardActivity;
import com.mitano.orghallengesactive.fragments.OrgChallengePrizeFargment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The boards of a running and of an ended organisation challenge, ranked by the members' points. */
public class OrgChallengeLeaderboardTest extends LeagueTestBase {

    private static List<String> podium(Activity board) {
        return List.of(text(board, R.id.first_winner_name), text(board, R.id.second_winner_name), text(board, R.id.third_winner_name));
    }

    private static String rupees(String amount) {
        return RuntimeEnvironment.getApplication().getString(R.string.Rs, amount);
    }

    @Test
    public void runningAndEndedChallengesShowPodiumListAndPrizePool() throws Exception {
        signIn("1", "1");
        RecyclerView[] tabs = OrgChallengesTest.openTabs();
        // tabs[1] is the running tab; its first card opens that challenge's board.
        OrgChallengeActiveLeaderboardActivity active = click(laidOut(tabs[1]).getChildAt(0).findViewById(R.id.card_view));
        // The first winner's name appearing marks the board as loaded.
        waitUntil(() -> text(active, R.id.first_winner_name).equals("Asha Verma"));
        assertEquals(List.of("Asha Verma", "Kabir Singh", "Meera Iyer"), podium(active));
        // Three members are on the podium and one is left in the list below it.
        assertEquals(List.of("Arjun Das"), column(active.findViewById(R.id.leader_recycler_view), R.id.orgnisationName));
        assertEquals(1, ((ArcProgress) active.findViewById(R.id.arc_progress)).getMax());
        View pool = page(active, OrgChallengePrizeFargment.class);
        // The pool of 400 is split as 200, 120 and 80 in the rewards list, which sums back to 400.
        assertEquals("\u20b9 400", text(pool, R.id.prize_pool));
        assertEquals(List.of(rupees("200"), rupees("120"), rupees("80")),
                column(pool.findViewById(R.id.rewards_recycler_view), R.id.price));

        // tabs[2] is the ended tab.
        OrgChallengeCompletedLeaderboardActivity ended = click(laidOut(tabs[2]).getChildAt(0).findViewById(R.id.card_view));
        waitUntil(() -> text(ended, R.id.first_winner_name).equals("Kabir Singh"));
        assertEquals(List.of("Kabir Singh", "Nisha Rao", "Ravi Kumar"), podium(ended));
        // Ended winners show the amounts they won: 225, 135 and 90 add up to the 450 pool checked
        // next.
        assertEquals(List.of("\u20b9 225", "\u20b9 135", "\u20b9 90"), List.of(text(ended, R.id.first_winner_count),
                text(ended, R.id.second_winner_count), text(ended, R.id.third_winner_count)));
        assertEquals("\u20b9 450", text(page(ended, OrgCompletedWinningPrizeFragment.class), R.id.prize_pool));
    }
}
