/*
 * Checks the older leaderboard screen, opened from the older home screen. Each tab's list is
 * compared with the names the backend returns for the same request. A member who leaves the
 * organisation is checked both in stored preferences and on screen. names() posts as user 5 and
 * collects the name field of each row under one key, giving the expected order of a column. A
 * guest who leaves the screen at once must see no new dialog.
 */
package com.mitano.leaderboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.utils.SharedData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The old leaderboard's four tabs, and leaving the organisation from it. */
public class LeaderboardActivityTest extends LeagueTestBase {

    /**
     * Always posts as user 5, which matches the sign-in of the tab test, the only caller.
     */
    private static List<String> names(String path, String key) throws Exception {
        List<String> names = new ArrayList<>();
        for (JsonElement row : post(path, "{\"userid\":\"5\"}").getAsJsonArray(key)) {
            names.add(row.getAsJsonObject().get("name").getAsString());
        }
        return names;
    }

    @Test
    public void eachTabShowsItsList() throws Exception {
        signIn("5", "1");
        LeaderboardActivity board = openOldLeaderboard();
        RecyclerView list = board.findViewById(R.id.leader_recycler_view);
        List<String> league = names("RedishLeaderBoardNEW", "globalLeaderboardPrize");
        // The league tab loads first, so its list is compared before any tab is tapped; the wait
        // is needed because the adapter fills only after the reply.
        waitUntil(() -> column(list, R.id.orgnisationName).equals(league));

        board.findViewById(R.id.global_tv).performClick();
        List<String> global = names("leaderboradGLB", "globalLeaderboard");
        waitUntil(() -> column(list, R.id.orgnisationName).equals(global));

        board.findViewById(R.id.org_tv).performClick();
        List<String> members = names("leaderboradOrg", "organisationLeaderboard");
        waitUntil(() -> column(list, R.id.orgnisationName).equals(members));
        // User 5 signs in with organisation 1; the organisation tab must list these three members
        // and leave out two other seeded users.
        assertTrue(members.containsAll(List.of("Asha Verma", "Ravi Kumar", "Nisha Rao")));
        assertFalse(members.contains("Meera Iyer") || members.contains("Kabir Singh"));

        board.findViewById(R.id.winners_leaderboard).performClick();
        // The winners tab is compared with a fixed list rather than a fetched one, so it must
        // change whenever the seed data does.
        waitUntil(() -> column(list, R.id.orgnisationName).equals(List.of("Asha Verma", "Kabir Singh", "Meera Iyer", "Ravi Kumar")));
    }

    @Test
    public void leavingSetsTheOrganisationToZero() throws Exception {
        signIn("3", "2");
        LeaderboardActivity board = openOldLeaderboard();
        // The league board the screen loads first; a reply of it that came later would switch the tab back.
        filled(board, R.id.leader_recycler_view);
        board.findViewById(R.id.org_tv).performClick();
        waitUntil(() -> board.findViewById(R.id.leave_orgnisation_tv).getVisibility() == View.VISIBLE);
        // Lets the screen's click debouncing re-arm, as between two taps.
        idleMainLooper();
        board.findViewById(R.id.leave_orgnisation_tv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog's positive button sends the leave request, and this toast marks
        // its reply.
        waitUntil(() -> "You left the organization".equals(ShadowToast.getTextOfLatestToast()));
        // Leaving stores the organisation id as the string "0"; the next tap on the organisation
        // tab then shows rel_org and hides the leave button.
        assertEquals("0", SharedData.getString(RuntimeEnvironment.getApplication(), "ORGANISATION_ID"));

        board.findViewById(R.id.org_tv).performClick();
        // Waits until the latest dialog is no longer showing, so the visibility checks below read
        // the settled layout.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, board.findViewById(R.id.rel_org).getVisibility());
        assertEquals(View.GONE, board.findViewById(R.id.leave_orgnisation_tv).getVisibility());
    }

    @Test
    public void aGuestWhoGoesBackAtOnceGetsNoGuestDialog() throws Exception {
        signIn("", "0");
        LeaderboardActivity board = openOldLeaderboard();
        // Dialogs shown so far are counted, so only those appearing after leaving change the
        // figure.
        int shown = ShadowDialog.getShownDialogs().size();
        leave(board);
        // Runs two seconds of delayed main-thread work, so a dialog posted with a delay would have
        // shown by now; the count must not change.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
