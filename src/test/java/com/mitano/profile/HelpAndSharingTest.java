/*
 * Tests the help and sharing screens reached from home: the referral screen's copy and share
 * buttons, the invite screen that lists phone contacts, the tutorial videos in two languages and
 * the personal trainer request. Each test signs a user in with an id, a name and a number, then
 * opens a screen with fromHome or builds it directly. It checks the views, the toasts and the
 * intents the screen starts. Contacts come from phoneContacts, and the installed-apps service is
 * started by hand in the first test so that a list is stored before the invite screen opens. The
 * trainer tests share askForTrainer.
 */
package com.mitano.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mitano.R;
import com.mitano.invite.InviteActivity;
import com.mitano.personaltrainer.PersonalTrainerActivity;
import com.mitano.refercode.ReferCodeActivity;
import com.mitano.services.InstalledAppsService;
import com.mitano.utils.SharedData;
import com.mitano.videotutorial.VideoTutorialActivity;
import com.mitano.videotutorial.fragment.EnglishVideoFragment;
import com.mitano.videotutorial.fragment.HindiVideoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Refer friends, tutorial videos, ask for a personal trainer. */
public class HelpAndSharingTest extends SignedInTestBase {

    @Test
    public void referralCodeIsCopiedSharedAndSentToAContact() throws Exception {
        signIn("2", "Ravi Kumar", "5550100002");
        ReferCodeActivity refer = fromHome(R.id.refer_and_earn);
        // The referral code is loaded, so its text is waited for before copying.
        waitUntil(() -> "RAVI2".equals(text(refer, R.id.referral_code)));
        refer.findViewById(R.id.copy_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) refer.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the code into the first clip item.
        assertEquals("RAVI2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Drains queued main-thread work between the copy tap and the invite tap.
        idleMainLooper();
        refer.findViewById(R.id.invite_btn).performClick();
        // Sharing starts a chooser, so the shared text is read from the intent wrapped in its
        // EXTRA_INTENT.
        Intent share = shadowOf(refer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("using my code RAVI2"));

        // The invite screen, from its manifest entry, after the start-up upload of the contacts;
        // Asha is saved without the country code.
        phoneContacts(new String[]{"Asha Verma", "5550100001", "+15550100001"},
                new String[]{"Dev Patel", "+1 555-012-3456", "+15550123456"});
        // One start command runs the service, and the next line waits until it has stored a list
        // in SharedData.
        Robolectric.buildService(InstalledAppsService.class).create().startCommand(0, 1);
        waitUntil(() -> SharedData.getListString(RuntimeEnvironment.getApplication()) != null);
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Conversation");
        IntentFilter chat = new IntentFilter(Intent.ACTION_VIEW);
        chat.addCategory(Intent.CATEGORY_DEFAULT);
        chat.addDataScheme("https");
        // A chat app activity with an https VIEW filter is registered in the package manager, so
        // an intent aimed at it can resolve.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(whatsapp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(whatsapp, chat);
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteActivity.class)).setup().get();
        RecyclerView contacts = invite.findViewById(R.id.rc);
        // Both contacts are shown, one row each.
        waitUntil(() -> contacts.getChildCount() == 2);
        // Members first, marked; the others can be invited.
        assertEquals(List.of("Asha Verma", "Dev Patel"), column(contacts, R.id.name));
        // The member mark is visible on the first row.
        assertEquals(View.VISIBLE, contacts.getChildAt(0).findViewById(R.id.mitanoIv).getVisibility());
        // Row 1 is the contact who is not a member; its chat button sends the invite.
        contacts.getChildAt(1).findViewById(R.id.whatsappIv).performClick();
        Intent sent = shadowOf(invite).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        // The number is sent in international form with its plus sign, followed by the rest of the
        // query.
        assertTrue(sent.getDataString().startsWith("https://api.whatsapp.com/send?phone=+15550123456&"));
        // The invite text carries the referral code.
        assertTrue(sent.getData().getQueryParameter("text").contains("using my code RAVI2"));
    }

    @Test
    public void contactsAreListedForInvitingBeforeTheMembersAreKnown() throws Exception {
        signIn("5", "Nisha Rao", "5550100005");
        // The installed-apps service is not run here, so no list is stored and the single contact
        // is offered for inviting.
        phoneContacts(new String[]{"Asha Verma", "5550100001", "+15550100001"});
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteActivity.class)).setup().get();
        RecyclerView contacts = invite.findViewById(R.id.rc);
        waitUntil(() -> contacts.getChildCount() == 1);
        assertEquals(View.VISIBLE, contacts.getChildAt(0).findViewById(R.id.whatsappIv).getVisibility());
    }

    @Test
    public void tutorialsInHindiAndEnglishOpenTheVideo() throws Exception {
        signIn("3", "Meera Iyer", "5550100003");
        VideoTutorialActivity videos = fromHome(R.id.get_tutorials);
        ((TabLayout) videos.findViewById(R.id.video_tab_layout)).getTabAt(1).select();
        RecyclerView hindi = page(videos, HindiVideoFragment.class).findViewById(R.id.videos_recycler);
        RecyclerView english = page(videos, EnglishVideoFragment.class).findViewById(R.id.videos_recycler);
        waitUntil(() -> hindi.getChildCount() > 0 && english.getChildCount() > 0);
        // Two Hindi and three English titles are expected, in that order.
        assertEquals(List.of("Mitano kaise istemal karein", "Google Fit jodna"), column(hindi, R.id.video_title));
        assertEquals(List.of("How to use the app", "Connecting Google Fit", "Earning coins and diamonds"),
                column(english, R.id.video_title));
        // The second English video opens as a VIEW intent on the vnd.youtube scheme with its video
        // id.
        english.getChildAt(1).findViewById(R.id.card_item).performClick();
        Intent video = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("vnd.youtube://enVid0002", video.getDataString());
    }

    /** Opens the trainer screen from home and answers "install now". */
    private static PersonalTrainerActivity askForTrainer() throws Exception {
        PersonalTrainerActivity trainer = fromHome(R.id.personal_trainer);
        trainer.findViewById(R.id.install_now).performClick();
        return trainer;
    }

    @Test
    public void askingForATrainerShowsTheServersAnswer() throws Exception {
        signIn("4", "Kabir Singh", "5550100004");
        PersonalTrainerActivity trainer = askForTrainer();
        // The screen finishes after the answer, so the toast is read only then.
        waitUntil(trainer::isFinishing);
        assertEquals("Thank you! A trainer will call you on 5550100004", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondAskIsRefusedAndNotNowIsKept() throws Exception {
        signIn("6", "Arjun Das", "5550100006");
        // The first ask is waited out, so the second one meets an existing request.
        waitUntil(askForTrainer()::isFinishing);
        PersonalTrainerActivity again = askForTrainer();
        waitUntil(() -> "You have already asked for a personal trainer".equals(ShadowToast.getTextOfLatestToast()));
        // A refused second ask keeps the screen open, so Not now can still be tapped.
        assertFalse(again.isFinishing());
        again.findViewById(R.id.not_now).performClick();
        waitUntil(again::isFinishing);
        assertEquals("No problem, you can ask for a trainer any time", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingBeforeTheTutorialsFailKeepsTheAppRunning() throws Exception {
        signIn("3", "Meera Iyer", "5550100003");
        // Both tutorial pages are opened inside the helper, so both pages' requests are pending
        // when the screen is left.
        leaveBeforeTheRequestsFail(() -> {
            VideoTutorialActivity videos = fromHome(R.id.get_tutorials);
            page(videos, HindiVideoFragment.class);
            page(videos, EnglishVideoFragment.class);
            return videos;
        });
    }
}
