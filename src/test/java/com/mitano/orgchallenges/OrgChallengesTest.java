/*
 * Covers the organisation challenge screen's three tabs and joining an upcoming challenge.
 * openTabs, which OrgChallengeLeaderboardTest also uses, opens the screen and returns the
 * upcoming, running and ended lists in that order once each has loaded. tapRow taps a card by its
 * laid-out child index. Joining depends on the PREMIUM_USER flag in SharedData: without it the app
 * sends the user to the plan screen. With the flag set, user 1 is accepted and user 2 is refused.
 */
package com.mitano.orgchallenges;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;

import com.mitano.R;
import com.mitano.leaderboard.LeagueTestBase;
import com.mitano.orgchallenges.fragments.ActiveOrgChallengesFragment;
import com.mitano.orgchallenges.fragments.CompletedOrgChallengesFragment;
import com.mitano.orgchallenges.fragments.UpcomingOrgChallengeFragment;
import com.mitano.subscription.SubscriptionMainActivity;
import com.mitano.utils.SharedData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The organisation challenges by state, and joining an upcoming one. */
public class OrgChallengesTest extends LeagueTestBase {

    /** The challenge screen from its manifest entry, with the list of each tab loaded. */
    static RecyclerView[] openTabs() throws Exception {
        OrgChallengeMainActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), OrgChallengeMainActivity.class));
        List<Class<? extends Fragment>> pages = List.of(UpcomingOrgChallengeFragment.class,
                ActiveOrgChallengesFragment.class, CompletedOrgChallengesFragment.class);
        RecyclerView[] tabs = new RecyclerView[3];
        for (int i = 0; i < 3; i++) {
            // page gives the fragment's view, and filled returns the challenge list inside it once
            // it has rows.
            tabs[i] = filled(page(screen, pages.get(i)), R.id.organisation_recycler_view);
        }
        return tabs;
    }

    private static void tapRow(RecyclerView upcoming, int row) {
        // laidOut gives the list with its child views, so row is a child index and not an adapter
        // position.
        laidOut(upcoming).getChildAt(row).findViewById(R.id.card_view).performClick();
    }

    @Test
    public void joiningAnUpcomingChallengeAddsTheMember() throws Exception {
        signIn("1", "1");
        // Marks the user as premium, so the app lets the join go ahead instead of opening the plan
        // screen.
        SharedData.saveString(RuntimeEnvironment.getApplication(), "PREMIUM_USER", "1");
        RecyclerView[] tabs = openTabs();
        assertEquals(List.of("Riverside Spring Sprint", "Hillcrest Step Week"), column(tabs[0], R.id.org_name));
        assertEquals(List.of("Office Stairs Month", "Lakeside Walkathon"), column(tabs[1], R.id.org_name));
        assertEquals(List.of("Winter Warm-up", "Autumn Hills"), column(tabs[2], R.id.org_name));
        assertEquals("Joined members: 1", column(tabs[0], R.id.members).get(0));
        // Before joining, the joined marker on the first upcoming card is hidden.
        assertEquals(View.GONE, tabs[0].getChildAt(0).findViewById(R.id.join_org).getVisibility());

        tapRow(tabs[0], 0);
        // Tapping the card asks for confirmation in an AlertDialog, and its positive button
        // confirms.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The count goes from 1 to 2 once the join is saved and the list is refreshed.
        waitUntil(() -> column(tabs[0], R.id.members).get(0).equals("Joined members: 2"));
        assertEquals(View.VISIBLE, tabs[0].getChildAt(0).findViewById(R.id.join_org).getVisibility());
    }

    /** Ravi has no plan: the app offers one, and the server refuses him when the app believes he has one. */
    @Test
    public void withoutAPlanTheJoinIsRefused() throws Exception {
        signIn("2", "1");
        RecyclerView[] tabs = openTabs();
        tapRow(tabs[0], 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Without PREMIUM_USER, the confirmed join opens the subscription screen.
        assertEquals(SubscriptionMainActivity.class.getName(), nextScreen().getComponent().getClassName());

        // With the flag set by hand the app no longer stops the user, and the refusal comes back
        // as a toast.
        SharedData.saveString(RuntimeEnvironment.getApplication(), "PREMIUM_USER", "1");
        tapRow(tabs[0], 0);
        waitUntil(() -> "Buy a plan to join bonus challenges".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void leavingBeforeThePlanCheckFailsKeepsTheAppRunning() throws Exception {
        signIn("1", "1");
        SharedData.saveString(RuntimeEnvironment.getApplication(), "PREMIUM_USER", "1");
        RecyclerView upcoming = openTabs()[0];
        // Tapping a row inside leaveBeforeTheRequestsFail leaves the screen while the tap's
        // request is pending; the list's context is the activity that is left.
        leaveBeforeTheRequestsFail(() -> {
            tapRow(upcoming, 0);
            return (Activity) upcoming.getContext();
        });
    }
}
