/*
 * Drives phone-number sign-up. submitNumber types a number into VerifyNumberActivity, taps submit
 * and returns the next activity intent. A number the backend does not know leads to
 * VerifySignupActivity, where signUpScreen enters a name and referral code and submits. Each test
 * then checks one outcome: the next screen, the session values stored in SharedData, the toast
 * shown, or that nothing was stored. A known number skips sign-up and goes straight home.
 */
package com.mitano.verifynumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.mitano.BackendTestBase;
import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.signup.BMISignUp;
import com.mitano.utils.SharedData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sign up with a phone number (VerifyNumberActivity, then VerifySignupActivity). */
public class PhoneSignUpTest extends BackendTestBase {

    /**
     * Returns the intent of whatever activity the submit started, so callers can check which
     * screen comes next.
     */
    private static Intent submitNumber(String number) throws Exception {
        VerifyNumberActivity screen = Robolectric.buildActivity(VerifyNumberActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.mobile_number_et)).setText(number);
        screen.findViewById(R.id.submit_number).performClick();
        return nextScreen();
    }

    private static VerifySignupActivity signUpScreen(String name, String referralCode) throws Exception {
        // This number is unknown to the backend, so submitting it must route to the sign-up
        // screen.
        Intent next = submitNumber("5550177001");
        assertEquals(VerifySignupActivity.class.getName(), next.getComponent().getClassName());
        // The sign-up screen receives the number through the NUMBER extra instead of asking for it
        // again.
        assertEquals("5550177001", next.getStringExtra("NUMBER"));
        VerifySignupActivity screen = open(next);
        ((EditText) screen.findViewById(R.id.fullname_et)).setText(name);
        ((EditText) screen.findViewById(R.id.refer_code)).setText(referralCode);
        screen.findViewById(R.id.submit_signup).performClick();
        return screen;
    }

    @Test
    public void newNumberSignsUpAndKeepsTheUser() throws Exception {
        // A referral code the backend accepts, so sign-up completes and the BMI sign-up screen
        // follows.
        signUpScreen("Kiran Das", "ASHA1");
        assertEquals(BMISignUp.class.getName(), nextScreen().getComponent().getClassName());
        // The user id is assigned by the server and stored on success; only non-empty is checked,
        // since its value is not fixed.
        assertFalse(SharedData.getString(RuntimeEnvironment.getApplication(), "USER_ID").isEmpty());
        assertEquals("Kiran Das", SharedData.getString(RuntimeEnvironment.getApplication(), "USERNAME"));
        assertTrue(SharedData.getBool(RuntimeEnvironment.getApplication(), "PHONE_VERIFIED"));
    }

    @Test
    public void nameShorterThanThreeCharactersIsRefused() throws Exception {
        // Three characters counting the space, yet refused, so the length checked is not that of
        // the raw text.
        signUpScreen("A l", "");
        assertEquals("Name must be at least 3 characters long", ShadowToast.getTextOfLatestToast());
        // The refusal happens on the device: the toast is there right after the click with no
        // wait, and no activity is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void unknownReferralCodeIsRefusedWithTheServersMessage() throws Exception {
        signUpScreen("Nisha Rao", "NOPE9");
        // This message comes from the server's reply, which arrives asynchronously, hence the
        // wait.
        waitUntil(() -> "Invalid referral code".equals(ShadowToast.getTextOfLatestToast()));
        // A refused sign-up leaves USER_ID unset.
        assertNull(SharedData.getString(RuntimeEnvironment.getApplication(), "USER_ID"));
    }

    @Test
    public void knownNumberLogsInWithItsProfile() throws Exception {
        // A registered number skips the sign-up form and opens MainNewActivity, storing the
        // profile's name.
        assertEquals(MainNewActivity.class.getName(), submitNumber("5550100001").getComponent().getClassName());
        assertEquals("Asha Verma", SharedData.getString(RuntimeEnvironment.getApplication(), "USERNAME"));
    }
}
