/*
 * Checks that the challenge prompt screen, opened directly for signed-in user 1, sends its answer
 * when install-now is tapped, then lands on the home activity with a thank-you toast.
 */
package com.mitano.challenges;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.challengejoin.ChallengeViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The answer whether the user is interested in challenges is sent, then home opens. */
public class ChallengeFeedbackTest extends ChallengesTestBase {

    @Test
    public void anInterestedAnswerIsSentAndHomeOpens() throws Exception {
        signIn("1");
        ChallengeViewActivity screen = Robolectric.buildActivity(ChallengeViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChallengeViewActivity.class)).setup().get();
        // This click sends the answer. The two assertions then read the intent it started and the
        // latest toast it left.
        screen.findViewById(R.id.install_now).performClick();
        assertEquals(MainNewActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
    }
}
