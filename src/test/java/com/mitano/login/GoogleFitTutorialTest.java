/*
 * Runs the fitness onboarding screen for a seeded user and checks the step upload. Step samples
 * come from a temporary CSV file whose path is set in a system property. The test stores the
 * user's id, weight and organisation, saves a default Google account, and waits until the screen
 * has stored the current date. It then taps allow and answers the consent request with success.
 * Home must open, the connected flag must be set, and the league step count must rise by the
 * sampled steps minus those already seeded.
 */
package com.mitano.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.mitano.BackendTestBase;
import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.utils.SharedData;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;

/** Connect Google Fit during onboarding and upload today's steps. */
public class GoogleFitTutorialTest extends BackendTestBase {

    /**
     * Reads the league step count for a user from the home endpoint's data object.
     */
    private static int leagueSteps(String userId) throws Exception {
        return post("users1/HomeApi", "{\"userid\":\"" + userId + "\"}").getAsJsonObject("data").get("leaguestepscount").getAsInt();
    }

    @After
    public void forgetSamples() {
        System.clearProperty("mitano.fit.samples");
    }

    @Test
    public void allowedReadUploadsTodaysSteps() throws Exception {
        // Today's samples in the phone's fitness store: 4321 steps in the half hour before now.
        long end = System.currentTimeMillis() - 60000;
        long startOfDay = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // The window is clamped so it never starts before midnight; if the end falls at 00:10, the
        // start is 00:00 and not 23:40, so the samples still count as today's.
        long start = Math.max(startOfDay, end - 30 * 60000);
        File samples = File.createTempFile("steps", ".csv");
        samples.deleteOnExit();
        // A single CSV line holds start millis, end millis and the step count.
        Files.writeString(samples.toPath(), start + "," + end + ",4321\n");
        System.setProperty("mitano.fit.samples", samples.getPath());

        // Meera, seeded with 2500 steps today.
        SharedData.saveString(RuntimeEnvironment.getApplication(), "USER_ID", "3");
        SharedData.saveString(RuntimeEnvironment.getApplication(), "PROFILE_WEIGHT", "52 kg");
        SharedData.saveString(RuntimeEnvironment.getApplication(), "ORGANISATION_ID", "1");
        // Read before the upload, so the final check compares a difference rather than an absolute
        // total.
        int before = leagueSteps("3");
        // Her Google account, signed in on the phone.
        Storage.getInstance(RuntimeEnvironment.getApplication()).saveDefaultGoogleSignInAccount(
                GoogleSignInAccount.createDefault(), GoogleSignInOptions.DEFAULT_SIGN_IN);

        GoogleFitTutorialActivity screen = Robolectric.buildActivity(GoogleFitTutorialActivity.class).setup().get();
        // The allow tap comes only after the screen has stored CURRENT_DATE during its start-up.
        waitUntil(() -> SharedData.getString(RuntimeEnvironment.getApplication(), "CURRENT_DATE") != null);
        screen.findViewById(R.id.allow_googlefit).performClick();
        // The device's Google consent screen, absent here, grants the reads.
        shadowOf(screen).receiveResult(nextScreen(), Activity.RESULT_OK, new Intent());

        assertEquals(MainNewActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertTrue(SharedData.getBool(RuntimeEnvironment.getApplication(), "IS_GOOGLE_CONNECT_ACTUAL"));
        // The rise is 4321 - 2500 = 1821: the 4321 sampled steps replace the seeded 2500 for today
        // instead of adding to them.
        assertEquals(4321 - 2500, leagueSteps("3") - before);
    }
}
