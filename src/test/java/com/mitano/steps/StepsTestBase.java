package com.mitano.steps;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.mitano.BackendTestBase;
import com.mitano.MainNewActivity;
import com.mitano.utils.SharedData;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Signed-in user, Google Fit samples and home tiles for the steps and walks tests. */
public abstract class StepsTestBase extends BackendTestBase {

    protected static void save(String key, String value) {
        SharedData.saveString(RuntimeEnvironment.getApplication(), key, value);
    }

    /** The seeded user on this phone as its log-in leaves it, with its Google account signed in for Fit. */
    protected static void signIn(String userId, String organisationId) {
        save("USER_ID", userId);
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
        writeSamples(starts, steps);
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
        writeSamples(starts, steps);
    }

    private static long midnight(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    protected static void writeSamples(long[] starts, int[] steps) throws Exception {
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < steps.length; i++) {
            lines.append(starts[i]).append(',').append(starts[i] + 60000).append(',').append(steps[i]).append('\n');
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

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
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

    /** Runs the main looper until the stand-in's state meets the check. */
    protected static void waitForServer(Callable<Boolean> check) throws InterruptedException {
        waitUntil(() -> {
            try {
                return check.call();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    protected static int leagueSteps(String userId) throws Exception {
        return post("users1/HomeApi", "{\"userid\":\"" + userId + "\"}").getAsJsonObject("data")
                .get("leaguestepscount").getAsInt();
    }

    /** Opens home and taps one of its tiles; returns the screen that the tile opens. */
    protected static <T extends Activity> T fromHome(int tile) throws Exception {
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        home.findViewById(tile).performClick();
        Intent next = nextScreen();
        return open(next);
    }
}
