/*
 * Robolectric tests of the background syncs that upload Fit steps. They cover the league sync
 * started by the splash, its five-minute gap and its once-per-hour counting, and the daily sync's
 * upload, notice and invalid-step rule. A last test covers the location job's notification and its
 * next scheduled run.
 */
package com.mitano.steps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.mitano.services.GoogleFitSyncService;
import com.mitano.services.MyLocationService;
import com.mitano.splash.SplashActivity;
import com.mitano.utils.SharedData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The background step syncs and the location job. */
public class BackgroundSyncTest extends StepsTestBase {

    @Test
    public void splashStartsTheLeagueSyncOfHourlyFitSteps() throws Exception {
        signIn("12", "0");
        save("PROFILE_WEIGHT", "50 kg");
        // With Google connected, the splash starts GoogleFitSyncService.
        SharedData.saveBool(RuntimeEnvironment.getApplication(), "IS_GOOGLE_CONNECT", true);
        String lastSync = minutesAgo(120);
        save("LAST_SYNC_DATE", lastSync);
        // Both samples, 20 and 10 minutes ago, fall after the sync two hours ago, so 700 + 500 =
        // 1200 should be added.
        fitSamples(700, 500);
        int before = leagueSteps("12");

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] started = new Intent[1];
        // A one-element array holds the started intent, because a lambda can only capture
        // effectively final locals.
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        assertEquals(GoogleFitSyncService.class.getName(), started[0].getComponent().getClassName());
        // The captured intent is run as a service, since Robolectric only records startService
        // calls.
        Robolectric.buildService(GoogleFitSyncService.class, started[0]).create().startCommand(0, 1);

        waitForServer(() -> leagueSteps("12") == before + 1200);
        waitUntil(() -> SharedData.getString(RuntimeEnvironment.getApplication(), "LAST_SYNC_DATE").compareTo(lastSync) > 0);
    }

    @Test
    public void leagueSyncWithinFiveMinutesSendsNothingAndAnHourCountsOnce() throws Exception {
        signIn("11", "2");
        // The last sync was 3 minutes ago, inside the five-minute gap, so this league sync sends
        // nothing.
        save("LAST_SYNC_DATE", minutesAgo(3));
        fitSamples(900);
        int before = leagueSteps("11");
        leagueSync();
        // The sleep and the idle give any upload time to finish before checking that none
        // happened.
        Thread.sleep(1500);
        idleMainLooper();
        assertEquals(before, leagueSteps("11"));

        String hour = "{\"userid\":11,\"data\":[{\"startTime\":\"" + minutesAgo(30) + "\",\"endTime\":\"" + minutesAgo(1)
                + "\",\"stepCount\":400}]}";
        post("users1/AddStepsHistoryUser", hour);
        // The same hour is posted twice, but the server adds its 400 steps only once.
        post("users1/AddStepsHistoryUser", hour);
        assertEquals(before + 400, leagueSteps("11"));
    }

    @Test
    public void dailySyncUploadsTodaysStepsAndNotifies() throws Exception {
        // A log-in whose reply names no organisation stores "null".
        signIn("12", "null");
        fitSamples(900, 600);
        // 900 + 600 = 1500, shown with a thousands separator.
        assertEquals("Today steps: 1,500 steps today. Open app to check details.", dailySync());
        assertEquals(1500, todaysSteps("12"));
    }

    @Test
    public void dailySyncSendsStepsFasterThanTheServersLimitAsInvalid() throws Exception {
        signIn("10", "1");
        int before = todaysSteps("10");
        // 5000 steps in 11 minutes, over the 200 a minute that the league call allows.
        fitSample(11, 5000);
        assertEquals("Today steps: 0 steps today. Open app to check details.", dailySync());
        assertEquals(before, todaysSteps("10"));
        // The day's history reports the rejected steps as invalidSteps on its last entry.
        JsonArray days = post("users1/HistoryPointAndOutdoor", "{\"userid\":\"10\",\"pointsType\":\"7\"}").getAsJsonArray("data");
        assertEquals(5000, days.get(days.size() - 1).getAsJsonObject().get("invalidSteps").getAsInt());
    }

    @Test
    public void locationJobShowsItsNotificationAndSchedulesItsNextRun() {
        // Started by the system's job scheduler from the service's manifest entry.
        MyLocationService job = Robolectric.setupService(MyLocationService.class);
        // A null JobParameters is passed, as the tests in this package do.
        job.onStartJob(null);
        assertEquals("Location GPS is enabled and used",
                shadowOf(job).getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT));
        List<JobInfo> next = ((JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        assertEquals(1, next.size());
        assertEquals(MyLocationService.class.getName(), next.get(0).getService().getClassName());
        // The next run is scheduled at least 10000 ms later.
        assertEquals(10000, next.get(0).getMinLatencyMillis());
    }
}
