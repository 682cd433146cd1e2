package com.mitano.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.BackendTestBase;
import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.splash.SplashActivity;
import com.mitano.utils.SharedData;
import com.mitano.verifynumber.VerifyNumberActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J52 to J54: the settings rows and web pages, log-out, and the server ending the session. */
public class SettingsTest extends BackendTestBase {

    private static final String IMEI = "356938035643809";

    static void signIn(String userId) {
        SharedData.saveString(RuntimeEnvironment.getApplication(), "USER_ID", userId);
        SharedData.saveString(RuntimeEnvironment.getApplication(), "IMEI", IMEI);
        SharedData.saveString(RuntimeEnvironment.getApplication(), "PROFILE_WEIGHT", "60 kg");
    }

    /** Opens Settings from the home screen's settings icon. */
    private static SettingsActivity openSettings() throws Exception {
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        home.findViewById(R.id.settings_icon).performClick();
        return open(nextScreen());
    }

    /** Taps the settings row that shows text. */
    private static void tapRow(SettingsActivity settings, String text) {
        RecyclerView rows = settings.findViewById(R.id.settings_recycler);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 10000);
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.text_setting)).getText().toString().equals(text)) {
                row.findViewById(R.id.card_item).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static void confirmLogout(SettingsActivity settings) {
        tapRow(settings, "Logout");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Splash, started as the log-out leaves it, and the screen it routes to. */
    private static String splashRoute(Intent splash) throws Exception {
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        return nextScreen().getComponent().getClassName();
    }

    private static String loggedStatus(String userId) throws Exception {
        return post("users1/userLogged", "{\"userid\":\"" + userId + "\",\"imei\":\"" + IMEI + "\"}").get("status").getAsString();
    }

    @Test
    public void logoutEndsTheSessionAndStartsOver() throws Exception {
        signIn("5");
        SettingsActivity settings = openSettings();
        confirmLogout(settings);
        Intent splash = nextScreen();
        assertNull(SharedData.getString(RuntimeEnvironment.getApplication(), "USER_ID"));
        assertEquals("false", loggedStatus("5"));
        assertEquals(VerifyNumberActivity.class.getName(), splashRoute(splash));
    }

    @Test
    public void logoutClearsTheProfileWhateverTheServerSays() throws Exception {
        // An account the server does not know, then a server that cannot be reached.
        signIn("79");
        confirmLogout(openSettings());
        assertEquals(SplashActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertNull(SharedData.getString(RuntimeEnvironment.getApplication(), "USER_ID"));

        signIn("6");
        SettingsActivity settings = openSettings();
        String server = System.getProperty("mitano.server");
        System.setProperty("mitano.server", "http://127.0.0.1:9");
        try {
            confirmLogout(settings);
            assertEquals(SplashActivity.class.getName(), nextScreen().getComponent().getClassName());
        } finally {
            System.setProperty("mitano.server", server);
        }
        assertNull(SharedData.getString(RuntimeEnvironment.getApplication(), "USER_ID"));
    }
}
