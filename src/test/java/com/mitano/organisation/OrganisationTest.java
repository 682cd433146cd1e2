/*
 * Tests joining an organisation through the old leaderboard. joinWithCode opens the organisation
 * list from the board, checks its two entries, opens the code dialog for the chosen row and
 * submits the code. A matching code stores the organisation id in SharedData, and once the result
 * is handed back to the board, that organisation's members are shown. A code typed on the wrong
 * row is refused, and the id stays "0".
 */
package com.mitano.organisation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mitano.R;
import com.mitano.leaderboard.LeaderboardActivity;
import com.mitano.leaderboard.LeagueTestBase;
import com.mitano.utils.SharedData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Joining an organisation with its code from the old leaderboard. */
public class OrganisationTest extends LeagueTestBase {

    /** Opens the organisations from the board's join button and types the code for the organisation in that row. */
    private static OrganisationActivity joinWithCode(LeaderboardActivity board, int row, String code) throws Exception {
        board.findViewById(R.id.org_tv).performClick();
        // Lets the screen's click debouncing re-arm, as between two taps.
        shadowOf(Looper.getMainLooper()).idle();
        OrganisationActivity organisations = click(board.findViewById(R.id.join_orgnisation_tv));
        // filled returns the organisation list once it has rows, so its children can be indexed.
        RecyclerView list = filled(organisations, R.id.organisation_recycler_view);
        assertEquals(List.of("Riverside Runners", "Hillcrest Walkers"), column(list, R.id.org_name));
        // row is a child index, not an adapter position, so it works only while both entries are
        // laid out.
        list.getChildAt(row).findViewById(R.id.card_view).performClick();
        // The code dialog is the latest dialog; its field and join button are looked up on it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.code_edt)).setText(code);
        dialog.findViewById(R.id.join_tv).performClick();
        return organisations;
    }

    @Test
    public void joiningWithTheCodeShowsTheUserOnTheOrganisationBoard() throws Exception {
        signIn("6", "0");
        LeaderboardActivity board = openOldLeaderboard();
        // Row 1 is the second organisation, and HILL2 is its code.
        OrganisationActivity organisations = joinWithCode(board, 1, "HILL2");
        waitUntil(() -> "Successfully joined".equals(ShadowToast.getTextOfLatestToast()));
        // Organisation 2 is saved as the user's organisation.
        assertEquals("2", SharedData.getString(RuntimeEnvironment.getApplication(), "ORGANISATION_ID"));

        organisations.onBackPressed();
        // The organisation screen's result code and intent are handed to the board by hand, as
        // happens on return from it.
        shadowOf(board).receiveResult(organisations.getIntent(), shadowOf(organisations).getResultCode(), shadowOf(organisations).getResultIntent());
        RecyclerView members = board.findViewById(R.id.leader_recycler_view);
        // The list is waited for until one member appears, then checked to hold the other members
        // too.
        waitUntil(() -> column(members, R.id.orgnisationName).contains("Arjun Das"));
        assertTrue(column(members, R.id.orgnisationName).containsAll(List.of("Meera Iyer", "Kabir Singh")));
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        signIn("20", "0");
        // HILL2 is typed on row 0, the first organisation, so the code does not match.
        joinWithCode(openOldLeaderboard(), 0, "HILL2");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.invalid_code), ShadowToast.getTextOfLatestToast());
        // The stored id stays "0" after the refusal.
        assertEquals("0", SharedData.getString(RuntimeEnvironment.getApplication(), "ORGANISATION_ID"));
    }
}
