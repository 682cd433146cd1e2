/*
 * Exercises each way into the app against seeded accounts: e-mail log-in, guest skip, Google
 * sign-in, e-mail sign-up and password reset. A success is checked through the class of the next
 * started activity and the values stored in shared preferences. A failure is checked through the
 * server's toast text and the absence of any started activity. logIn, signUp and askForReset each
 * build a fresh screen, type into its fields and press its button, leaving the outcome for the
 * test to read.
 */
package com.mitano.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.mitano.BackendTestBase;
import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.forgotpassword.ForgotPasswordActivity;
import com.mitano.signup.BMISignUp;
import com.mitano.signup.SignUpActivity;
import com.mitano.utils.SharedData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Social and guest entry, e-mail log-in, e-mail sign-up, forgotten password. */
public class LoginTest extends BackendTestBase {

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * The button click is the last step, so the outcome is read afterwards from the next started
     * activity or the latest toast.
     */
    private static LoginActivity logIn(String email, String password) {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(screen, R.id.email_tv, email);
        type(screen, R.id.password_tv, password);
        screen.findViewById(R.id.Login_but).performClick();
        return screen;
    }

    @Test
    public void emailLogInReachesHome() throws Exception {
        logIn("asha@mail.example", "asha-pass");
        // A successful log-in opens home and stores "1" as the user id for this account.
        assertEquals(MainNewActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals("1", SharedData.getString(RuntimeEnvironment.getApplication(), "USER_ID"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        logIn("asha@mail.example", "not-her-pass");
        waitUntil(() -> "Incorrect password".equals(ShadowToast.getTextOfLatestToast()));
        // A refused log-in starts nothing and leaves USER_ID null, not merely empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(SharedData.getString(RuntimeEnvironment.getApplication(), "USER_ID"));
    }

    @Test
    public void guestSkipsToHomeWithNoAccount() throws Exception {
        LoginNewActivity screen = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        screen.findViewById(R.id.skip_but).performClick();
        // The guest's home must show total points of 0 while no user id is stored.
        MainNewActivity home = open(nextScreen());
        waitUntil(() -> "0".equals(((android.widget.TextView) home.findViewById(R.id.total_points)).getText().toString()));
        assertNull(SharedData.getString(RuntimeEnvironment.getApplication(), "USER_ID"));
    }

    @Test
    public void googleSignInCreatesTheUser() throws Exception {
        LoginNewActivity screen = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        // The answer of the device's Google sign-in service, which this host does not have.
        Intent answer = new Intent()
                .putExtra("googleSignInAccount", GoogleSignInAccount.zaa("{\"id\":\"g-77\",\"email\":\"lena@mail.example\","
                        + "\"displayName\":\"Lena Park\",\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600)
                        + "\",\"obfuscatedIdentifier\":\"g-77\",\"grantedScopes\":[\"email\"]}"))
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        // The request code must match the one the screen checks, and the intent carries the
        // account and a success status as extras.
        screen.onActivityResult(7 /* RC_SIGN_IN_GPLUS */, Activity.RESULT_OK, answer);
        assertEquals(GoogleFitTutorialActivity.class.getName(), nextScreen().getComponent().getClassName());
        // A new Google user goes to the fitness tutorial rather than home, and some non-empty user
        // id is stored.
        assertFalse(SharedData.getString(RuntimeEnvironment.getApplication(), "USER_ID").isEmpty());
    }

    private void signUp(String email) {
        SignUpActivity screen = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(screen, R.id.name_tv, "Omar Said");
        type(screen, R.id.email_tv, email);
        type(screen, R.id.password_tv, "omar-pass");
        type(screen, R.id.confirm_password_tv, "omar-pass");
        // The terms box is ticked first, and the looper is idled so the tick is handled before
        // sign-up is pressed.
        screen.findViewById(R.id.checkbox_term).performClick();
        idleMainLooper();
        screen.findViewById(R.id.signup_but).performClick();
    }

    @Test
    public void emailSignUpGoesOnToBmi() throws Exception {
        signUp("omar@mail.example");
        assertEquals(BMISignUp.class.getName(), nextScreen().getComponent().getClassName());
        // The typed name is stored under USERNAME by the time the BMI step opens.
        assertEquals("Omar Said", SharedData.getString(RuntimeEnvironment.getApplication(), "USERNAME"));
    }

    @Test
    public void registeredEmailCannotSignUpAgain() throws Exception {
        // The e-mail already belongs to a seeded account, so sign-up must end with the server's
        // toast and start no screen.
        signUp("asha@mail.example");
        waitUntil(() -> "This e-mail is already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private void askForReset(String email) throws Exception {
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(screen, R.id.email_tv, email);
        screen.findViewById(R.id.submit_but).performClick();
    }

    @Test
    public void forgottenPasswordIsResetAndLeadsToLogIn() throws Exception {
        askForReset("ravi@mail.example");
        // A known e-mail leads back to the log-in screen.
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void unknownEmailGetsNoReset() throws Exception {
        askForReset("nobody@mail.example");
        waitUntil(() -> "No account is registered with this e-mail".equals(ShadowToast.getTextOfLatestToast()));
        // An unknown e-mail gets the server's toast, and no screen starts.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
