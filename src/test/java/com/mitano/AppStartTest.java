/*
 * Checks where the launcher activity sends the user. launch finds the app's launcher activity
 * through the manifest, builds it with Robolectric and waits for the first screen it starts. A
 * fresh user lands on phone sign-up with CURRENT_DATE stored, a user with a saved id and weight
 * lands on home, and a server that cannot be reached leads to maintenance.
 */
package com.mitano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitano.maintenance.MaintenanceActivity;
import com.mitano.utils.SharedData;
import com.mitano.verifynumber.VerifyNumberActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The launcher activity loads the league settings and routes the user. */
public class AppStartTest extends BackendTestBase {

    /** Starts the manifest's launcher activity and returns the screen it opens. */
    private static Intent launch() throws Exception {
        // Limiting the MAIN/LAUNCHER intent to the app's own package makes resolveActivity return
        // this app's launcher, whose class is then loaded by name rather than named in the test.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, 0).activityInfo.name;
        // setup() runs create, start and resume; where the launcher routes depends on the server's
        // reply, so nextScreen polls the main looper until an activity is started.
        Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), main).setup();
        return nextScreen();
    }

    /**
     * Prints every visible, non-empty TextView depth-first, for reading in the test output; it
     * asserts nothing.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void newUserIsSentToPhoneSignUp() throws Exception {
        Intent screen = launch();
        assertEquals(VerifyNumberActivity.class.getName(), screen.getComponent().getClassName());
        assertFalse(SharedData.getString(RuntimeEnvironment.getApplication(), "CURRENT_DATE").isEmpty());
        Activity reached = open(screen);
        System.out.println("Screen: " + reached.getClass().getName());
        printTexts(reached.getWindow().getDecorView());
    }

    @Test
    public void knownUserGoesHome() throws Exception {
        SharedData.saveString(RuntimeEnvironment.getApplication(), "USER_ID", "1");
        SharedData.saveString(RuntimeEnvironment.getApplication(), "PROFILE_WEIGHT", "58 kg");
        assertEquals(MainNewActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void unreachableServerOpensMaintenance() throws Exception {
        String server = System.getProperty("mitano.server");
        // Points the app at a loopback port with no server behind it; the finally block restores
        // the previous address for the tests that follow.
        System.setProperty("mitano.server", "http://127.0.0.1:9");
        try {
            assertEquals(MaintenanceActivity.class.getName(), launch().getComponent().getClassName());
        } finally {
            System.setProperty("mitano.server", server);
        }
    }
}
