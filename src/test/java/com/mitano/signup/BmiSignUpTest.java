/*
 * Robolectric test of the BMI sign-up screen. It taps female and submits the default weight and
 * height, then checks the profile values stored in SharedData and the move to MainNewActivity.
 */
package com.mitano.signup;

import static org.junit.Assert.assertEquals;

import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.ScreenTestBase;
import com.mitano.utils.SharedData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Gender, height and weight of a signed-up user. */
public class BmiSignUpTest extends ScreenTestBase {

    @Test
    public void savedProfileLeadsHome() throws Exception {
        signIn("2");
        BMISignUp screen = Robolectric.buildActivity(BMISignUp.class).setup().get();
        // Untouched controls show the weight and height that the screen sends.
        assertEquals("40 kg", text(screen, R.id.weight_tv));
        assertEquals("5.6 ft", text(screen, R.id.progress_txt));
        // Only the gender is set. Weight and height are sent as their untouched defaults.
        screen.findViewById(R.id.female).performClick();
        // Idling runs the gender selection's UI work before the submit.
        idleMainLooper();
        screen.findViewById(R.id.submit_but).performClick();
        assertEquals(MainNewActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals("F", SharedData.getString(RuntimeEnvironment.getApplication(), "PROFILE_GENDER"));
        // The weight is stored with its " kg" unit.
        assertEquals("40 kg", SharedData.getString(RuntimeEnvironment.getApplication(), "PROFILE_WEIGHT"));
        // The height is stored without the " ft" unit that the screen shows.
        assertEquals("5.6", SharedData.getString(RuntimeEnvironment.getApplication(), "PROFILE_HEIGHT"));
    }
}
