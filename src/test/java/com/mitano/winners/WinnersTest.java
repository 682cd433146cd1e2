package com.mitano.winners;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.leaderboard.LeagueTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** The winners of the past leagues, each with the prizes won per league. */
public class WinnersTest extends LeagueTestBase {

    @Test
    public void winnerTileListsWinnersAndTheirPrizesByLeague() throws Exception {
        signIn("3", "2");
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        WinnersActivity winners = click(home.findViewById(R.id.winner_list));
        RecyclerView list = filled(winners, R.id.leader_recycler_view);

        assertEquals(List.of("Asha Verma", "Kabir Singh", "Meera Iyer", "Ravi Kumar"), column(list, R.id.orgnisationName));
        assertEquals(List.of("\u20B9800.0", "\u20B9500.0", "\u20B9300.0", "\u20B9200.0"), column(list, R.id.orgnisationpoint));

        list.getChildAt(0).performClick();
        // Asha won 300 in the last league and 500 in the one before, newest first.
        assertEquals(List.of("\u20B9300.0", "\u20B9500.0"), column(list, R.id.amount));
        assertEquals(2, column(list, R.id.date).size());
    }
}
