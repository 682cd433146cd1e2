/*
 * Drives joining upcoming challenges through the list and join screens, then asks the server
 * whether the join really happened. The tap helper opens the challenges screen for a user and
 * clicks the named row. The pay helper then clicks Join and confirms the dialog on the screen that
 * row started. The joined helper reads the server's upcoming list, so a toast alone can't make a
 * test pass. Only the paid case swaps in the payment-order shadow through Config.
 */
package com.mitano.challenges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.challengejoin.ChallengeJoinActivityNew;
import com.mitano.challengejoin.ChallengesUpcomingMembersActivity;
import com.mitano.challenges.fragments.UpcomingChallengeFragment;
import com.mitano.model.upcomingchallenges.UpcomingChallengeData;
import com.paytm.pgsdk.ShadowPaidPaytmOrder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Joining an upcoming challenge takes a free seat and a paid entry fee. */
public class ChallengeJoinTest extends ChallengesTestBase {

    /** Pays the fee on the join screen: Pay, then CONFIRM in the dialog. */
    private static void pay(Intent joinScreen) throws Exception {
        // open builds the activity from the intent the row started, so the payment is for the
        // exact challenge that row carried.
        ChallengeJoinActivityNew join = open(joinScreen);
        join.findViewById(R.id.join_button_view).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Finds the challenge by challenge_id in the user's upcoming list and reports whether iam_join
     * equals 1. A missing id fails the test instead of reading as "not joined".
     */
    private static boolean joined(String userId, int challengeId) throws Exception {
        for (JsonElement c : post("challenges/getUpcomingChallengesListnew", "{\"userid\":" + userId + "}").getAsJsonArray("data")) {
            if (c.getAsJsonObject().get("challenge_id").getAsInt() == challengeId) {
                return c.getAsJsonObject().get("iam_join").getAsInt() == 1;
            }
        }
        throw new AssertionError("no challenge " + challengeId);
    }

    @Test
    public void anUnpaidFeeJoinsNobody() throws Exception {
        tap("1", UpcomingChallengeFragment.class, "Morning Miles");
        Intent joinScreen = nextScreen();
        assertEquals(ChallengeJoinActivityNew.class.getName(), joinScreen.getComponent().getClassName());
        assertEquals("Morning Miles", ((UpcomingChallengeData) joinScreen.getSerializableExtra("CHALLENGE")).getChallengeName());
        pay(joinScreen);
        // The payment result arrives later, so the test polls for the toast. Only then does it
        // check that no screen started and that challenge 1 still lists user 1 as not joined.
        waitUntil(() -> "Payment not completed: unpaid".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(joined("1", 1));
    }

    @Test
    public void aFullChallengeRefusesASeat() throws Exception {
        tap("1", UpcomingChallengeFragment.class, "Full House Sprint");
        // The full challenge is refused at the tap itself, before any join screen, which is why
        // nothing is started afterwards.
        waitUntil(() -> "All seats of this challenge are taken".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    @Config(shadows = ShadowPaidPaytmOrder.class)
    public void aPaidFeeJoinsAndShowsTheMembers() throws Exception {
        tap("6", UpcomingChallengeFragment.class, "Morning Miles");
        // With user 6 and the shadowed order the payment succeeds, so the next started screen must
        // be the members list.
        pay(nextScreen());
        Intent members = nextScreen();
        assertEquals(ChallengesUpcomingMembersActivity.class.getName(), members.getComponent().getClassName());
        assertEquals("You have joined Morning Miles", ShadowToast.getTextOfLatestToast());
        assertTrue(joined("6", 1));
    }

    @Test
    public void leavingBeforeTheSeatCheckFailsKeepsTheAppRunning() throws Exception {
        ChallengesMainActivity screen = openChallenges("1");
        RecyclerView upcoming = list(screen, UpcomingChallengeFragment.class, R.id.challenge_recycler);
        // For user 1, row 1 is Morning Miles, so this click starts that challenge's seat request.
        // The step returns the screen it acted on to the base helper.
        leaveBeforeTheRequestsFail(() -> {
            row(upcoming, 1).findViewById(R.id.card_item).performClick();
            return screen;
        });
    }
}
