package com.mitano.steps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.googlefit.GoogleFitActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J10: the steps tile syncs the Google Fit steps by hand. */
public class GoogleFitSyncTest extends StepsTestBase {

    @Test
    public void stepsTileUploadsFitStepsAndHomeShowsThem() throws Exception {
        signIn("10", "1");
        fitSamples(1200, 800);
        int before = leagueSteps("10");

        GoogleFitActivity fit = fromHome(R.id.main_steps_layout);
        waitUntil(() -> text(fit, R.id.reward_point).equals("2000"));
        assertEquals(View.VISIBLE, fit.findViewById(R.id.last_sync_date_time).getVisibility());
        assertTrue(text(fit, R.id.last_sync_date_time).startsWith("Last synced : "));
        assertEquals(before + 2000, leagueSteps("10"));

        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        waitUntil(() -> text(home, R.id.league_steps).equals(String.valueOf(before + 2000)));
    }

    @Test
    public void syncWithinFiveMinutesOfTheLastSendsNothing() throws Exception {
        signIn("11", "2");
        fitSamples(900);
        save("LAST_SYNC_DATE", minutesAgo(3));
        save("GOOGLE_STEPS", "750");
        int before = leagueSteps("11");

        GoogleFitActivity fit = fromHome(R.id.main_steps_layout);
        waitUntil(() -> text(fit, R.id.last_sync_date_time).startsWith("Last synced : "));
        Thread.sleep(1500);
        idleMainLooper();
        assertEquals("750", text(fit, R.id.reward_point));
        assertEquals(before, leagueSteps("11"));
    }
}
