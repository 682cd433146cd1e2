/*
 * Robolectric tests of which step samples the league sync uploads, of the daily sync's limit
 * notice, and of a repeated location job run. They use StepsTestBase's helpers, which seed a
 * signed-in user, write Fit samples and read the server's step totals.
 */
package com.mitano.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Context;

import com.mitano.steps.StepsTestBase;
import com.mitano.utils.SharedData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The rules of the background syncs and the location job. */
public class BackgroundRulesTest extends StepsTestBase {

    @Test
    public void leagueSyncReadsFromTheLaterOfTheLeaguesStartAndTheLastSync() throws Exception {
        signIn("3", "2");
        fitSamples(1200, 800);
        // LAST_LEAGUE_DATE holds only today's date, so the sync's start is LAST_SYNC_DATE, 15
        // minutes ago. fitSamples(1200, 800) puts samples at 20 and 10 minutes ago, so only the
        // 800 lies after it.
        save("LAST_LEAGUE_DATE", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        String lastSync = minutesAgo(15);
        save("LAST_SYNC_DATE", lastSync);
        int before = leagueSteps("3");
        leagueSync();
        // LAST_SYNC_DATE uses the "yyyy-MM-dd HH:mm:ss" form, so a later time also sorts later as
        // a string. A greater value means the sync has finished.
        waitUntil(() -> SharedData.getString(RuntimeEnvironment.getApplication(), "LAST_SYNC_DATE").compareTo(lastSync) > 0);
        assertEquals(before + 800, leagueSteps("3"));
    }

    @Test
    public void dailySyncOverTheDailyLimitTellsOfTheLimit() throws Exception {
        signIn("4", "2");
        // 31000 steps in one sample puts the day over the 30,000 limit named in the notice.
        fitSamples(31000);
        assertEquals("Daily Limit Reached: You reached your daily limit of 30,000 points.", dailySync());
    }

    @Test
    public void aSecondRunOfTheSameLocationJobOnlyReschedules() {
        MyLocationService job = Robolectric.setupService(MyLocationService.class);
        job.onStartJob(null);
        // Cancelling notification 1 lets the assertion show whether the second run posts it again.
        notifications().cancel(1);
        job.onStartJob(null);
        assertNull(shadowOf(notifications()).getNotification(1));
        // The second run leaves one pending job, not two.
        assertEquals(1, ((JobScheduler) RuntimeEnvironment.getApplication()
                .getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().size());
        assertFalse(job.onStopJob(null));
    }
}
