package com.mitano.profile;

import android.app.Activity;

import com.mitano.BackendTestBase;
import com.mitano.MainNewActivity;
import com.mitano.utils.SharedData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A seeded user signed in on this phone, as a log-in leaves the stored profile. */
public abstract class SignedInTestBase extends BackendTestBase {

    protected static final String IMEI = "356938035643809";

    protected static void signIn(String userId, String name, String phone) {
        SharedData.saveString(RuntimeEnvironment.getApplication(), "USER_ID", userId);
        SharedData.saveString(RuntimeEnvironment.getApplication(), "USERNAME", name);
        SharedData.saveString(RuntimeEnvironment.getApplication(), "PHONE_NUMBER", phone);
        SharedData.saveString(RuntimeEnvironment.getApplication(), "IMEI", IMEI);
        SharedData.saveString(RuntimeEnvironment.getApplication(), "PROFILE_WEIGHT", "60 kg");
    }

    /** Taps a tile of the home screen and starts the screen it opens. */
    protected static <T extends Activity> T fromHome(int tile) throws Exception {
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        home.findViewById(tile).performClick();
        return open(nextScreen());
    }
}
