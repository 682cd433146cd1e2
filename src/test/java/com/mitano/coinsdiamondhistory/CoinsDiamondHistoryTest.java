/*
 * Checks the history screen reached from the home tile: one tab of coin movements and one of
 * diamond movements. User 40 first converts 60 coins to 2 diamonds by posting straight to the
 * server. The coin tab then starts with that -60 row and the diamond tab holds only its +2 row.
 * User 41 has coin rows but no diamond rows, and must see the no-data view in place of the list.
 */
package com.mitano.coinsdiamondhistory;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.mitano.R;
import com.mitano.coinsdiamondhistory.fragments.HistoryCoinsFragment;
import com.mitano.coinsdiamondhistory.fragments.HistoryDiamondsFragment;
import com.mitano.ecommerce.StoreTestBase;

import org.junit.Test;

/** The coin and diamond history tabs list what moved the user's balances. */
public class CoinsDiamondHistoryTest extends StoreTestBase {

    private static CoinsDiamondHistoryActivity history(String userId) throws Exception {
        return click(home(userId).findViewById(R.id.points_conversion));
    }

    @Test
    public void eachTabListsItsOwnMovements() throws Exception {
        post("subscription/pointsConvesrion", "{\"userid\":\"40\",\"goldCoin\":\"60\",\"diamond\":\"2.0\"}");
        CoinsDiamondHistoryActivity screen = history("40");
        View coins = page(screen, HistoryCoinsFragment.class);
        View conversion = row(coins, R.id.history_recycler_view, 0);
        assertEquals("60 coins converted to 2 diamonds", text(conversion, R.id.history_steps));
        assertEquals("-60", text(conversion, R.id.history_amount));
        assertEquals("+120", text(row(coins, R.id.history_recycler_view, 1), R.id.history_amount));
        // The coin tab holds three rows: the -60 conversion first, the +120 after it, and one
        // more.
        assertEquals(3, rows(coins, R.id.history_recycler_view));
        View diamonds = page(screen, HistoryDiamondsFragment.class);
        assertEquals("+2", text(row(diamonds, R.id.history_recycler_view, 0), R.id.history_amount));
        assertEquals(1, rows(diamonds, R.id.history_recycler_view));
        assertEquals(View.GONE, diamonds.findViewById(R.id.no_data_found).getVisibility());
    }

    @Test
    public void aTabWithNoMovementsShowsNoData() throws Exception {
        CoinsDiamondHistoryActivity screen = history("41");
        View coins = page(screen, HistoryCoinsFragment.class);
        assertEquals("3050 points turned into coins", text(row(coins, R.id.history_recycler_view, 0), R.id.history_steps));
        View diamonds = page(screen, HistoryDiamondsFragment.class);
        // The no-data view appears only after the empty answer arrives, so it is polled before the
        // list's GONE state is checked.
        waitUntil(() -> diamonds.findViewById(R.id.no_data_found).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, diamonds.findViewById(R.id.history_recycler_view).getVisibility());
    }
}
