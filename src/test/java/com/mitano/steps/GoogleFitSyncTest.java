/*
 * Robolectric tests of the hand sync that opens from the home steps tile. The tile uploads the Fit
 * steps since LAST_SYNC_DATE to the league total and shows them on the tile and then on home. It
 * sends nothing within five minutes of the last sync. After connecting Google Fit it counts only
 * the steps since the connect.
 */
package com.mitano.steps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.googlefit.GoogleFitActivity;
import com.mitano.login.GoogleFitTutorialActivity;
import com.mitano.utils.SharedData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;

/** The steps tile syncs the Google Fit steps by hand. */
public class GoogleFitSyncTest extends StepsTestBase {

    @Test
    public void stepsTileUploadsFitStepsAndHomeShowsThem() throws Exception {
        signIn("10", "1");
        fitSamples(1200, 800);
        int before = leagueSteps("10");

        GoogleFitActivity fit = fromHome(R.id.main_steps_layout);
        // The tile shows the synced steps: 1200 + 800 = 2000.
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
        // Within the five-minute gap, the tile shows the stored GOOGLE_STEPS and does not use the
        // 900 Fit steps.
        save("GOOGLE_STEPS", "750");
        int before = leagueSteps("11");

        GoogleFitActivity fit = fromHome(R.id.main_steps_layout);
        waitUntil(() -> text(fit, R.id.last_sync_date_time).startsWith("Last synced : "));
        Thread.sleep(1500);
        idleMainLooper();
        assertEquals("750", text(fit, R.id.reward_point));
        assertEquals(before, leagueSteps("11"));
    }

    @Test
    public void syncAfterConnectingSendsOnlyTheStepsSinceTheConnect() throws Exception {
        signIn("12", "0");
        long now = System.currentTimeMillis();
        // One 15-minute sample of 2220 steps, starting 40 minutes ago.
        writeSamples(new long[]{now - 40 * 60000L}, 15 * 60000L, new int[]{2220});
        int before = leagueSteps("12");
        GoogleFitTutorialActivity tutorial = Robolectric.buildActivity(GoogleFitTutorialActivity.class).setup().get();
        // The tutorial stores CURRENT_DATE when it is created, and the test waits for that before
        // connecting.
        waitUntil(() -> SharedData.getString(RuntimeEnvironment.getApplication(), "CURRENT_DATE") != null);
        tutorial.findViewById(R.id.allow_googlefit).performClick();
        // The Google Fit connect screen returns RESULT_OK, which makes the tutorial sync and move
        // home.
        shadowOf(tutorial).receiveResult(nextScreen(), Activity.RESULT_OK, new Intent());
        assertEquals(MainNewActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals(before + 2220, leagueSteps("12"));

        // Twenty minutes pass after the connect's sync, and 1300 more steps are walked.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long connected = format.parse(SharedData.getString(RuntimeEnvironment.getApplication(), "LAST_SYNC_DATE")).getTime();
        // LAST_SYNC_DATE is moved 20 minutes before the connect's sync, to about 20 minutes ago.
        // The 2220 sample ended about 25 minutes ago, so it falls before this point.
        save("LAST_SYNC_DATE", format.format(connected - 20 * 60000L));
        // The new 1300 sample starts 16 minutes ago, after the moved sync point, so only it is
        // uploaded.
        writeSamples(new long[]{now - 40 * 60000L, System.currentTimeMillis() - 16 * 60000L}, 15 * 60000L, new int[]{2220, 1300});
        GoogleFitActivity fit = fromHome(R.id.main_steps_layout);
        waitUntil(() -> text(fit, R.id.reward_point).equals("1300"));
        assertEquals(before + 2220 + 1300, leagueSteps("12"));
    }
}
