package com.mitano.steps;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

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

/** Signed-in user, Google Fit samples and home tiles for the steps and walks tests. */
public abstract class StepsTestBase extends BackendTestBase {

    protected static void save(String key, String value) {
        SharedData.saveString(RuntimeEnvironment.getApplication(), key, value);
    }

    /** The seeded user on this phone, with its Google account signed in for Fit. */
    protected static void signIn(String userId, String organisationId) {
        save("USER_ID", userId);
        save("ORGANISATION_ID", organisationId);
        save("PARENT_ID", "0");
        save("IMEI", "356938035643809");
        Storage.getInstance(RuntimeEnvironment.getApplication()).saveDefaultGoogleSignInAccount(
                GoogleSignInAccount.createDefault(), GoogleSignInOptions.DEFAULT_SIGN_IN);
    }

    /** Step samples of the given sizes in the phone's fitness store, ten minutes apart, ending now. */
    protected static void fitSamples(int... steps) throws Exception {
        long now = System.currentTimeMillis();
        long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < steps.length; i++) {
            long start = Math.max(midnight, now - (steps.length - i) * 10 * 60000L);
            lines.append(start).append(',').append(start + 60000).append(',').append(steps[i]).append('\n');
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
