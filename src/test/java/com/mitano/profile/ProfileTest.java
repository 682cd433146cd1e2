package com.mitano.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.mitano.R;
import com.mitano.profile.affliction.MyAfflictionFragment;
import com.mitano.profile.bio.MyBioFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/** The user edits the profile; the server keeps it. */
public class ProfileTest extends SignedInTestBase {

    private static JsonObject logIn() throws Exception {
        return post("users1/authUser", "{\"email\":\"ravi@mail.example\",\"password\":\"ravi-pass\"}")
                .getAsJsonObject("response");
    }

    /** Opens My Symptom and picks the afflictions of the server's list with the given names. */
    private static void pickAfflictions(ProfileActivity profile, String... names) throws Exception {
        ((TabLayout) profile.findViewById(R.id.tab_layout)).getTabAt(2).select();
        RecyclerView list = profile.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        for (String name : names) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (text(row, R.id.text).equals(name)) {
                    row.findViewById(R.id.main).performClick();
                }
            }
        }
    }

    @Test
    public void editedProfileIsSaved() throws Exception {
        signIn("2", "Ravi Kumar", "5550100002");
        ProfileActivity profile = fromHome(R.id.profile_rl);
        ((EditText) profile.findViewById(R.id.name_et)).setText("Ravi K Sharma");
        pickAfflictions(profile, "Asthma", "Knee pain");
        profile.onBackPressed();
        waitUntil(profile::isFinishing);
        assertEquals("Successfully saved", ShadowToast.getTextOfLatestToast());
        JsonObject saved = logIn();
        assertEquals("Ravi K Sharma", saved.get("name").getAsString());
        assertEquals("Asthma,Knee pain", saved.get("disease").getAsString());
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        signIn("2", "Ravi Kumar", "5550100002");
        String before = logIn().get("name").getAsString();
        ProfileActivity profile = fromHome(R.id.profile_rl);
        ((EditText) profile.findViewById(R.id.name_et)).setText("");
        profile.onBackPressed();
        waitUntil(profile::isFinishing);
        assertNotEquals("Successfully saved", ShadowToast.getTextOfLatestToast());
        assertEquals(before, logIn().get("name").getAsString());
    }

    /** The bar starts at the stored height; on a German phone, which writes decimals with a comma, a new height is still saved as feet.inches. */
    @Test
    public void heightBarGivesAHeightThatReadsBackAsANumberInAnyLocale() throws Exception {
        signIn("2", "Ravi Kumar", "5550100002");
        save("PROFILE_HEIGHT", "5.6");
        Locale phone = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            ProfileActivity profile = fromHome(R.id.profile_rl);
            ((TabLayout) profile.findViewById(R.id.tab_layout)).getTabAt(1).select();
            View stats = page(profile, MyBioFragment.class);
            // The thumb starts where the bar reads the stored height.
            assertEquals("5.6 ft", text(stats, R.id.progress_txt));
            assertEquals(32, ((SeekBar) stats.findViewById(R.id.seekBar1)).getProgress());
            ((SeekBar) stats.findViewById(R.id.seekBar1)).setProgress(14);
            assertEquals("4.2 ft", text(stats, R.id.progress_txt));
            profile.onBackPressed();
            waitUntil(profile::isFinishing);
            assertEquals("4.2", logIn().get("height_fit_inc").getAsString());
        } finally {
            Locale.setDefault(phone);
        }
    }

    @Test
    public void leavingTheProfileBeforeItsRequestsFailKeepsTheAppRunning() throws Exception {
        signIn("2", "Ravi Kumar", "5550100002");
        leaveBeforeTheRequestsFail(() -> {
            ProfileActivity profile = fromHome(R.id.profile_rl);
            ((TabLayout) profile.findViewById(R.id.tab_layout)).getTabAt(1).select();
            page(profile, MyBioFragment.class);
            page(profile, MyAfflictionFragment.class);
            return profile;
        });
    }
}
