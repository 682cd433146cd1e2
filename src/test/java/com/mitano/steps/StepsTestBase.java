package com.mitano.steps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.mitano.ScreenTestBase;
import com.mitano.services.GoogleFitSyncService;
import com.mitano.services.SyncInBackgroundService;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Signed-in user, Google Fit samples, background syncs and server figures for the steps and walks tests. */
public abstract class StepsTestBase extends ScreenTestBase {

    /** The seeded user on this phone as its log-in leaves it, with its Google account signed in for Fit. */
    protected static void signIn(String userId, String organisationId) {
        signIn(userId);
        save("ORGANISATION_ID", organisationId);
        save("PARENT_ID", "0");
        save("IMEI", "356938035643809");
        save("PROFILE_WEIGHT", "60 kg");
        save("PROFILE_HEIGHT", "5.5");
        Storage.getInstance(RuntimeEnvironment.getApplication()).saveDefaultGoogleSignInAccount(
                GoogleSignInAccount.createDefault(), GoogleSignInOptions.DEFAULT_SIGN_IN);
    }

    /** Step samples of the given sizes in the phone's fitness store, ten minutes apart, ending now. */
    protected static void fitSamples(int... steps) throws Exception {
        long now = System.currentTimeMillis();
        long[] starts = new long[steps.length];
        for (int i = 0; i < steps.length; i++) {
            starts[i] = Math.max(midnight(0), now - (steps.length - i) * 10 * 60000L);
        }
        writeSamples(starts, 60000, steps);
    }

    /** One step sample that lasted the given minutes and ended a minute ago. */
    protected static void fitSample(int minutes, int steps) throws Exception {
        long start = Math.max(midnight(0), System.currentTimeMillis() - (minutes + 1) * 60000L);
        writeSamples(new long[]{start}, minutes * 60000L, new int[]{steps});
    }

    /** One step sample at noon of each given day (days ago, steps, ...); today's ten minutes ago. */
    protected static void fitDays(int... daysAgoAndSteps) throws Exception {
        long[] starts = new long[daysAgoAndSteps.length / 2];
        int[] steps = new int[starts.length];
        for (int i = 0; i < starts.length; i++) {
            int daysAgo = daysAgoAndSteps[2 * i];
            starts[i] = daysAgo == 0 ? Math.max(midnight(0), System.currentTimeMillis() - 10 * 60000L)
                    : midnight(daysAgo) + 12 * 3600000L;
            steps[i] = daysAgoAndSteps[2 * i + 1];
        }
        writeSamples(starts, 60000, steps);
    }

    private static long midnight(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Step samples of the given length starting at the given times. */
    protected static void writeSamples(long[] starts, long length, int[] steps) throws Exception {
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < steps.length; i++) {
            lines.append(starts[i]).append(',').append(starts[i] + length).append(',').append(steps[i]).append('\n');
        }
        File samples = File.createTempFile("steps", ".csv");
        samples.deleteOnExit();
        Files.writeString(samples.toPath(), lines);
        System.setProperty("mitano.fit.samples", samples.getPath());
    }

    @After
    public void forgetSamples() {
        System.clearProperty("mitano.fit.samples");
    }

    /** The time that many minutes ago, as the syncs store it in LAST_SYNC_DATE. */
    protected static String minutesAgo(int minutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - minutes * 60000L));
    }

    /** The texts of the given views (or of the row itself) of each row of a list, joined by spaces, top first. */
    @SuppressWarnings("unchecked")
    protected static List<String> rows(RecyclerView list, int... ids) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            StringBuilder text = new StringBuilder(ids.length == 0 ? ((TextView) row.itemView).getText() : "");
            for (int id : ids) {
                text.append(text.length() == 0 ? "" : " ").append(((TextView) row.itemView.findViewById(id)).getText());
            }
            rows.add(text.toString());
        }
        return rows;
    }

    protected static int leagueSteps(String userId) throws Exception {
        return post("users1/HomeApi", "{\"userid\":\"" + userId + "\"}").getAsJsonObject("data")
                .get("leaguestepscount").getAsInt();
    }

    protected static int todaysSteps(String userId) throws Exception {
        return post("users1/getUserScore", "{\"userid\":\"" + userId + "\"}").getAsJsonObject("response")
                .getAsJsonObject("stepsInfo").get("stepscount").getAsInt();
    }

    /** Runs the league sync as the system starts it from its manifest entry. */
    protected static void leagueSync() {
        Robolectric.buildService(GoogleFitSyncService.class,
                new Intent(RuntimeEnvironment.getApplication(), GoogleFitSyncService.class)).create().startCommand(0, 1);
    }

    protected static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Runs the daily sync as the system starts it from its manifest entry; returns its notification's title and text. */
    protected static String dailySync() throws Exception {
        Robolectric.buildService(SyncInBackgroundService.class,
                new Intent(RuntimeEnvironment.getApplication(), SyncInBackgroundService.class)).create().startCommand(0, 1);
        waitUntil(() -> shadowOf(notifications()).size() == 1);
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        return shown.extras.getString(Notification.EXTRA_TITLE) + ": " + shown.extras.getString(Notification.EXTRA_TEXT);
    }
}
