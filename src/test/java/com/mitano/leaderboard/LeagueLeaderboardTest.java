/*
 * Checks the new leaderboard screen, reached from the rank tile on home, against the league reply
 * the backend gives the same user. The first three rows of that reply fill the podium and the rest
 * fill the list, so the list is compared with rows from index 3 on. A second test signs in a user
 * without a plan. For that user the own rank is hidden and a plan is offered. Points must not
 * increase down the list, and tied points must rank one apart with the earlier user first.
 * openFromHome waits for the list adapter before any check.
 */
package com.mitano.leaderboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.leaderboard.fragments.LeagueLeaderboardFragmentNew;
import com.mitano.rules.RulesActivity;
import com.mitano.subscription.SubscriptionMainActivity;
import com.mitano.utils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The current league, ranked by the server from the stored points. */
public class LeagueLeaderboardTest extends LeagueTestBase {

    /**
     * Builds a fresh home screen for each call; filled() waits only until an adapter is set, and
     * the rows are then read through column().
     */
    private static LeaderboardNewActivity openFromHome() throws Exception {
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        LeaderboardNewActivity board = click(home.findViewById(R.id.rank_layout));
        filled(board, R.id.leader_recycler_view);
        return board;
    }

    @Test
    public void rankTileShowsPodiumListAndOwnRank() throws Exception {
        signIn("1", "1");
        // Fetching the same request the screen makes gives the expected names, points, message and
        // rank.
        JsonObject league = post("RedishLeaderBoardNEW", "{\"userid\":\"1\"}");
        JsonArray rows = league.getAsJsonArray("globalLeaderboardPrize");
        LeaderboardNewActivity board = openFromHome();

        int[] podium = {R.id.first_winner_name, R.id.second_winner_name, R.id.third_winner_name};
        for (int i = 0; i < 3; i++) {
            assertEquals(rows.get(i).getAsJsonObject().get("name").getAsString(), text(board, podium[i]));
        }
        // Only the first winner's points are checked, passed through the app's own amount
        // formatter so the separators match the screen.
        assertEquals(Constant.getFormatedAmount(rows.get(0).getAsJsonObject().get("leaguetotalpoint").getAsInt()),
                text(board, R.id.first_winner_count));
        List<String> names = new ArrayList<>();
        // Starts at 3 because rows 0 to 2 sit on the podium; a reply of 10 rows gives 7 expected
        // names.
        for (int i = 3; i < rows.size(); i++) {
            names.add(rows.get(i).getAsJsonObject().get("name").getAsString());
        }
        assertEquals(names, column(board.findViewById(R.id.leader_recycler_view), R.id.orgnisationName));
        assertEquals(league.get("globalLeaderboardMsg").getAsString(), text(board, R.id.leaderboard_date));
        assertEquals(View.VISIBLE, board.findViewById(R.id.full_rank_layout).getVisibility());
        // The arc's maximum is expected to equal the user's own rank from the first userdata
        // entry.
        assertEquals(league.getAsJsonArray("userdata").get(0).getAsJsonObject().get("rank").getAsInt(),
                ((ArcProgress) board.findViewById(R.id.arc_progress)).getMax());

        board.findViewById(R.id.rules_layout).performClick();
        assertEquals(RulesActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    /** Ravi has no plan: his rank is hidden and the screen offers a plan. Equal points keep the earlier user first. */
    @Test
    public void withoutAPlanTheRankIsHiddenAndTiesKeepTheEarlierUserFirst() throws Exception {
        signIn("2", "1");
        LeaderboardNewActivity board = openFromHome();
        RecyclerView list = board.findViewById(R.id.leader_recycler_view);
        // The three columns come from the same list, so one index lines up a name with its points
        // and rank.
        List<String> names = column(list, R.id.orgnisationName);
        List<String> points = column(list, R.id.orgnisationpoint);
        List<String> ranks = column(list, R.id.pointnumber);
        int tara = names.indexOf("Tara Nair");
        int dev = names.indexOf("Dev Mehta");
        // The two tied users must be adjacent, with the earlier user directly above the later one,
        // equal points, and consecutive ranks rather than a shared rank.
        assertEquals(tara + 1, dev);
        assertEquals(points.get(tara), points.get(dev));
        assertEquals(Integer.parseInt(ranks.get(tara)) + 1, Integer.parseInt(ranks.get(dev)));
        // Points carry thousands separators, so "1,250" becomes 1250 before parsing, and each
        // value must be at least the next one.
        for (int i = 1; i < points.size(); i++) {
            assertTrue(Integer.parseInt(points.get(i - 1).replace(",", "")) >= Integer.parseInt(points.get(i).replace(",", "")));
        }

        // With no plan the full rank block is gone, and tapping the hidden-rank block opens the
        // plan screen.
        assertEquals(View.GONE, board.findViewById(R.id.full_rank_layout).getVisibility());
        board.findViewById(R.id.dontshow_rank_layout).performClick();
        assertEquals(SubscriptionMainActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void leavingBeforeTheBoardsFailKeepsTheAppRunning() throws Exception {
        signIn("1", "1");
        // The lambda opens the board from a new home screen, reaches its league fragment and
        // returns the board to the helper.
        leaveBeforeTheRequestsFail(() -> {
            LeaderboardNewActivity board = click(Robolectric.buildActivity(MainNewActivity.class).setup().get().findViewById(R.id.rank_layout));
            page(board, LeagueLeaderboardFragmentNew.class);
            return board;
        });
    }
}
