/*
 * Checks the two tabs of the claimed-winners screen: the rewards tab pairs each winner with the
 * product shipped to them, and the money tab pairs each winner with the amount claimed, shown in
 * dollars. The screen shows rows in a random order, so each tab is read into a name-to-text map
 * and compared whole. The money figures are computed with the app's own rupee-to-dollar
 * conversion, so the test follows whatever rate it uses.
 */
package com.mitano.claimedwinners;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mitano.R;
import com.mitano.claimedwinners.fragments.ClaimedMoneyFragment;
import com.mitano.claimedwinners.fragments.ClaimedRewardsWinnersFragment;
import com.mitano.leaderboard.LeagueTestBase;
import com.mitano.utils.Constant;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Prizes shipped to winners, and league prizes claimed as money. */
public class ClaimedWinnersTest extends LeagueTestBase {

    /** Each row's name with the text beside it; the screen shows the rows in a random order. */
    private static Map<String, String> rows(RecyclerView list, int id) {
        Map<String, String> rows = new HashMap<>();
        // The two columns are paired by index, so both must be read from the same rows. A repeated
        // name would keep only its last row.
        List<String> names = column(list, R.id.orgnisationName);
        for (int i = 0; i < names.size(); i++) {
            rows.put(names.get(i), column(list, id).get(i));
        }
        return rows;
    }

    @Test
    public void rewardsAndMoneyTabsListTheClaimedPrizes() throws Exception {
        signIn("1", "1");
        ClaimedWinnersActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), ClaimedWinnersActivity.class));
        RecyclerView products = filled(page(screen, ClaimedRewardsWinnersFragment.class), R.id.leader_recycler_view);
        assertEquals(Map.of("Meera Iyer", "Fitness band", "Nisha Rao", "Running shoes"), rows(products, R.id.productName));

        ((TabLayout) screen.findViewById(R.id.challenge_tab_layout)).getTabAt(1).select();
        RecyclerView money = filled(page(screen, ClaimedMoneyFragment.class), R.id.leader_recycler_view);
        // The two 500.0 rupee claims and the one 200.0 claim are each shown as "$ " followed by
        // the converted value.
        assertEquals(Map.of("Kabir Singh", "$ " + Constant.convertINRtoDollar("500.0"), "Ravi Kumar",
                "$ " + Constant.convertINRtoDollar("200.0"), "Asha Verma", "$ " + Constant.convertINRtoDollar("500.0")),
                rows(money, R.id.orgnisationpoint));
    }

    @Test
    public void leavingBeforeTheRequestsFailKeepsTheAppRunning() throws Exception {
        signIn("1", "1");
        leaveBeforeTheRequestsFail(() -> {
            ClaimedWinnersActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), ClaimedWinnersActivity.class));
            page(screen, ClaimedRewardsWinnersFragment.class);
            page(screen, ClaimedMoneyFragment.class);
            return screen;
        });
    }
}
