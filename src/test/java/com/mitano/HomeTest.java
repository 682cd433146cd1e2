/*
 * Checks the home screen for a user signed in by a saved USER_ID. The figures test takes its
 * expected values from the server's own HomeApi reply, so it holds for whatever data the server
 * was seeded with. The tiles test taps each tile of a table in turn and checks the activity that
 * tap starts.
 */
package com.mitano;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mitano.bonus.BonusActivity;
import com.mitano.coinsdiamondhistory.CoinsDiamondHistoryActivity;
import com.mitano.coinsdiamondsconversion.CoinsDiamondsConversionActivity;
import com.mitano.ecommerce.EcommerceNewMainActivity;
import com.mitano.googlefit.GoogleFitActivity;
import com.mitano.historystepsoutdoor.HistoryStepsOutdoorActivity;
import com.mitano.howto.HowToNewActivity;
import com.mitano.leaderboard.LeaderboardNewActivity;
import com.mitano.profile.ProfileActivity;
import com.mitano.settings.SettingsActivity;
import com.mitano.utils.SharedData;
import com.mitano.wallet.WalletListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The home screen shows the signed-in user's figures and opens a screen from each tile. */
public class HomeTest extends BackendTestBase {

    private static String text(MainNewActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUsersFiguresFromTheServer() throws Exception {
        SharedData.saveString(RuntimeEnvironment.getApplication(), "USER_ID", "1");
        SharedData.saveString(RuntimeEnvironment.getApplication(), "USERNAME", "Asha Verma");
        // Asks the server directly for the same data the home screen requests, to learn the
        // expected figures.
        JsonObject data = post("users1/HomeApi", "{\"userid\":\"1\"}").getAsJsonObject("data");
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        // The reply reaches the screen asynchronously; once total points match, the other figures
        // are read without waiting.
        waitUntil(() -> data.get("TotalPoint").getAsString().equals(text(home, R.id.total_points)));
        assertEquals(data.get("leaguepoints").getAsString(), text(home, R.id.current_league_points));
        assertEquals(data.get("rank").getAsString(), text(home, R.id.current_league_rank));
        assertEquals(data.get("leaguestepscount").getAsString(), text(home, R.id.league_steps));
        // The name is checked against the USERNAME preference saved above.
        assertEquals("Asha Verma", text(home, R.id.user_name));
    }

    @Test
    public void eachTileOpensItsScreen() throws Exception {
        SharedData.saveString(RuntimeEnvironment.getApplication(), "USER_ID", "1");
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        // Pairs of a view id and the activity its tap must start; Object[][] holds both kinds in
        // one row.
        Object[][] tiles = {
                {R.id.profile_rl, ProfileActivity.class}, {R.id.settings_icon, SettingsActivity.class},
                {R.id.how_it_works, HowToNewActivity.class}, {R.id.main_steps_layout, GoogleFitActivity.class},
                {R.id.get_outdoor, MapsActivity.class}, {R.id.get_bonus, BonusActivity.class},
                {R.id.rank_layout, LeaderboardNewActivity.class},
                {R.id.global_rewards_ecommerce, EcommerceNewMainActivity.class},
                {R.id.step_points_click, HistoryStepsOutdoorActivity.class},
                {R.id.wallet_layout, WalletListActivity.class},
                {R.id.gold_to_diamond_click, CoinsDiamondsConversionActivity.class},
                {R.id.points_conversion, CoinsDiamondHistoryActivity.class}};
        for (Object[] tile : tiles) {
            home.findViewById((Integer) tile[0]).performClick();
            // Running the main looper after each tap lets the click debouncing re-arm, as
            // BackendTestBase notes, so the next tile's tap is not dropped.
            idleMainLooper();
            // getNextStartedActivity removes the intent it returns, so each check sees only the
            // screen the latest tap started.
            assertEquals(((Class<?>) tile[1]).getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
