package com.mitano.signup;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.mitano.BackendTestBase;
import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.utils.SharedData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J07: gender, height and weight of a signed-up user. */
public class BmiSignUpTest extends BackendTestBase {

    @Test
    public void savedProfileLeadsHome() throws Exception {
        SharedData.saveString(RuntimeEnvironment.getApplication(), "USER_ID", "2");
        BMISignUp screen = Robolectric.buildActivity(BMISignUp.class).setup().get();
        // Untouched controls show the weight and height that the screen sends.
        assertEquals("40 kg", ((TextView) screen.findViewById(R.id.weight_tv)).getText().toString());
        assertEquals("5.6 ft", ((TextView) screen.findViewById(R.id.progress_txt)).getText().toString());
        screen.findViewById(R.id.female).performClick();
        idleMainLooper();
        screen.findViewById(R.id.submit_but).performClick();
        assertEquals(MainNewActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals("F", SharedData.getString(RuntimeEnvironment.getApplication(), "PROFILE_GENDER"));
        assertEquals("40 kg", SharedData.getString(RuntimeEnvironment.getApplication(), "PROFILE_WEIGHT"));
        assertEquals("5.6", SharedData.getString(RuntimeEnvironment.getApplication(), "PROFILE_HEIGHT"));
    }
}
