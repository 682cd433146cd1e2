/*
 * Checks the organisation e-mail form opened from the home screen's organisation button.
 * openFromHome builds home and clicks through to the form, and submit idles the main looper, types
 * an address and taps send. A valid address gets the reply in an AlertDialog and the field is
 * cleared. A blank or malformed address is refused by toast and left in place.
 */
package com.mitano.organisation;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.leaderboard.LeagueTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sending the e-mail of one's organisation from the home screen. */
public class OrganisationEmailTest extends LeagueTestBase {

    private MitanoOrganisationActivity submit(MitanoOrganisationActivity screen, String email) {
        // Lets pending main-thread work run before typing, so a screen that is reused starts from
        // a settled state.
        idleMainLooper();
        ((EditText) screen.findViewById(R.id.email_address)).setText(email);
        screen.findViewById(R.id.submit_email).performClick();
        return screen;
    }

    private static MitanoOrganisationActivity openFromHome() throws Exception {
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        return click(home.findViewById(R.id.organisation_click));
    }

    @Test
    public void submittedAddressIsConfirmedWithTheServersMessage() throws Exception {
        signIn("5", "1");
        MitanoOrganisationActivity screen = submit(openFromHome(), "people@northwind.example");
        // The confirmation dialog appears only after the reply, so it is waited for.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Thank you! We will write to people@northwind.example about joining as an organisation",
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The field is emptied after a successful send.
        assertEquals("", text(screen, R.id.email_address));
    }

    @Test
    public void emptyOrMalformedAddressIsRefusedBeforeSending() throws Exception {
        signIn("5", "1");
        // A lone space counts as no address at all.
        MitanoOrganisationActivity screen = submit(openFromHome(), " ");
        assertEquals("Enter email address", ShadowToast.getTextOfLatestToast());
        // An address with no suffix after the domain fails the format check, and the typed text is
        // kept.
        submit(screen, "people@northwind");
        assertEquals("Enter correct email address", ShadowToast.getTextOfLatestToast());
        assertEquals("people@northwind", text(screen, R.id.email_address));
    }
}
