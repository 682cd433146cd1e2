package com.mitano.reward;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.mitano.MainNewActivity;
import com.mitano.MapsActivityNew;
import com.mitano.R;
import com.mitano.leaderboard.LeagueTestBase;
import com.mitano.reward.fragments.LeagueRewardFragment;
import com.mitano.settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The league prizes by rank, and the prizes of the user's organisation. */
public class RewardTest extends LeagueTestBase {

    @Test
    public void leagueRewardsRowListsThePrizeOfEachRank() throws Exception {
        signIn("1", "1");
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        SettingsActivity settings = click(home.findViewById(R.id.settings_icon));
        RecyclerView rows = settings.findViewById(R.id.settings_recycler);
        int row = column(rows, R.id.text_setting).indexOf("League Rewards");
        RewardNewActivity rewards = click(rows.getChildAt(row).findViewById(R.id.card_item));
        RecyclerView list = filled(rewards, R.id.leader_recycler_view);

        assertEquals(List.of("Rank: 1", "Rank: 2", "Rank: 3"), column(list, R.id.rank));
        assertEquals(List.of(rupees("500"), rupees("300"), rupees("200")), column(list, R.id.price));
    }

    private static String rupees(String amount) {
        return RuntimeEnvironment.getApplication().getString(R.string.Rs, amount);
    }

    @Test
    public void organisationPrizeOpensItsPage() throws Exception {
        signIn("2", "1");
        MapsActivityNew home = Robolectric.buildActivity(MapsActivityNew.class).setup().get();
        RewardActivity rewards = click(home.findViewById(R.id.reward_layout));
        RecyclerView list = filled(rewards, R.id.leader_recycler_view);
        rewards.findViewById(R.id.org_tv).performClick();
        assertEquals(2, laidOut(list).getChildCount());
        list.getChildAt(1).findViewById(R.id.userimage).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RewardWebUrl.class.getName(), page.getComponent().getClassName());
        assertEquals("https://rewards.example/org/river-cap", page.getStringExtra("GET_URL"));
    }

    @Test
    public void leavingBeforeThePrizesFailKeepsTheAppRunning() throws Exception {
        signIn("1", "1");
        leaveBeforeTheRequestsFail(() -> {
            SettingsActivity settings = click(Robolectric.buildActivity(MainNewActivity.class).setup().get().findViewById(R.id.settings_icon));
            RecyclerView rows = settings.findViewById(R.id.settings_recycler);
            RewardNewActivity rewards = click(rows.getChildAt(column(rows, R.id.text_setting).indexOf("League Rewards")).findViewById(R.id.card_item));
            page(rewards, LeagueRewardFragment.class);
            return rewards;
        });
    }
}
