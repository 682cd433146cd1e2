/*
 * Robolectric tests of the Settings screen, reached from the home screen through SignedInTestBase.
 * They tap rows by their text and read the next started intent or the page a web view was asked to
 * load. Log-out clears USER_ID and returns to the splash even for an unknown account or an
 * unreachable server. On the walk screen, a log-in from another IMEI ends this session, while a
 * log-in from this phone's IMEI keeps it.
 */
package com.mitano.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitano.MapsActivity;
import com.mitano.R;
import com.mitano.ecommerce.EcommerceNewMainActivity;
import com.mitano.faq.FAQActivity;
import com.mitano.profile.SignedInTestBase;
import com.mitano.reward.RewardNewActivity;
import com.mitano.rules.RulesActivity;
import com.mitano.services.SageLocationService;
import com.mitano.signup.SignUpActivity;
import com.mitano.splash.SplashActivity;
import com.mitano.subscription.MyPlanActivity;
import com.mitano.utils.SharedData;
import com.mitano.verifynumber.VerifyNumberActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The settings rows and web pages, log-out, and the server ending the session. */
public class SettingsTest extends SignedInTestBase {

    /** Opens Settings from the home screen's settings icon. */
    private static SettingsActivity openSettings() throws Exception {
        // fromHome comes from the base class and gives back the screen that the tapped home view
        // opens.
        return fromHome(R.id.settings_icon);
    }

    /** Taps the settings row that shows text. */
    private static void tapRow(SettingsActivity settings, String text) {
        RecyclerView rows = settings.findViewById(R.id.settings_recycler);
        // The row's position in the text column is used as a child index of the RecyclerView. This
        // works only for a row that is laid out on screen. A missing text gives indexOf -1, and
        // getChildAt then returns null.
        rows.getChildAt(column(rows, R.id.text_setting).indexOf(text)).findViewById(R.id.card_item).performClick();
    }

    private static void confirmLogout(SettingsActivity settings) throws InterruptedException {
        tapRow(settings, "Logout");
        // Tapping the Logout row opens a confirm dialog, and its positive button carries out the
        // log-out.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Splash, started as the log-out leaves it, and the screen it routes to. */
    private static String splashRoute(Intent splash) throws Exception {
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // Running the splash with the intent the log-out built lets its routing be checked.
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        return nextScreen().getComponent().getClassName();
    }

    private static String loggedStatus(String userId) throws Exception {
        // Asks the server whether the user is logged in on this phone's IMEI, and returns the
        // reply's "status" as a string.
        return post("users1/userLogged", "{\"userid\":\"" + userId + "\",\"imei\":\"" + IMEI + "\"}").get("status").getAsString();
    }

    @Test
    public void logoutEndsTheSessionAndStartsOver() throws Exception {
        signIn("5", "Nisha Rao", "5550100005");
        SettingsActivity settings = openSettings();
        confirmLogout(settings);
        Intent splash = nextScreen();
        assertNull(SharedData.getString(RuntimeEnvironment.getApplication(), "USER_ID"));
        // The server answers "false" for user 5 after the log-out.
        assertEquals("false", loggedStatus("5"));
        // With USER_ID cleared, the splash routes to number verification.
        assertEquals(VerifyNumberActivity.class.getName(), splashRoute(splash));
    }

    @Test
    public void logoutClearsTheProfileWhateverTheServerSays() throws Exception {
        // An account the server does not know, then a server that cannot be reached.
        signIn("79", "Nobody", "5550100079");
        confirmLogout(openSettings());
        assertEquals(SplashActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertNull(SharedData.getString(RuntimeEnvironment.getApplication(), "USER_ID"));

        signIn("6", "Arjun Das", "5550100006");
        SettingsActivity settings = openSettings();
        // The old value is kept so the finally block can restore it. Later tests need the real
        // backend address.
        String server = System.getProperty("mitano.server");
        // Nothing answers on this local address, so the log-out call to the server fails.
        System.setProperty("mitano.server", "http://127.0.0.1:9");
        try {
            confirmLogout(settings);
            assertEquals(SplashActivity.class.getName(), nextScreen().getComponent().getClassName());
        } finally {
            System.setProperty("mitano.server", server);
        }
        assertNull(SharedData.getString(RuntimeEnvironment.getApplication(), "USER_ID"));
    }

    /** The page that a screen's web view was asked to load. */
    private static String loadedPage(Intent intent) throws Exception {
        Activity screen = open(intent);
        // The web view's id is webwiew, as the layout names it.
        return shadowOf((WebView) screen.findViewById(R.id.webwiew)).getLastLoadedUrl();
    }

    private static String rowOpens(SettingsActivity settings, String row) {
        tapRow(settings, row);
        // getNextStartedActivity removes the intent it returns, so each call sees only the screen
        // opened by this tap.
        Intent next = shadowOf(settings).getNextStartedActivity();
        // Rows that open native screens carry no URL_WEBVIEW extra, so the result ends in " null".
        return next.getComponent().getClassName() + " " + next.getStringExtra("URL_WEBVIEW");
    }

    @Test
    public void eachRowOpensItsPage() throws Exception {
        signIn("3", "Meera Iyer", "5550100003");
        SettingsActivity settings = openSettings();
        assertEquals(MyPlanActivity.class.getName() + " null", rowOpens(settings, "My Plan"));
        assertEquals(RewardNewActivity.class.getName() + " null", rowOpens(settings, "League Rewards"));
        String web = WebviewActivity.class.getName() + " https://app.example/";
        assertEquals(web + "aboutus.html", rowOpens(settings, "About Us"));
        assertEquals(web + "contact_us.html", rowOpens(settings, "Contact Us"));
        assertEquals(web + "TermsOfUse.html", rowOpens(settings, "Terms & Conditions"));
        assertEquals(web + "privacyandpolicy.html", rowOpens(settings, "Privacy Policy"));
        // This row starts a screen whose loaded page is checked directly, rather than through its
        // URL_WEBVIEW extra.
        tapRow(settings, "Refund & Cancellation policy");
        assertEquals("https://app.example/refundandcancellation.html", loadedPage(shadowOf(settings).getNextStartedActivity()));

        String[][] social = {{"open_fb", "https://www.facebook.com/exampleapp"},
                {"open_instagram", "https://www.instagram.com/exampleapp"}, {"open_twitter", "https://twitter.com/exampleapp"}};
        for (String[] link : social) {
            // Idling the main looper before each tap runs pending UI work, so the click starts its
            // intent.
            idleMainLooper();
            // The three social buttons are looked up by resource name, so one loop can cover them.
            settings.findViewById(settings.getResources().getIdentifier(link[0], "id", settings.getPackageName())).performClick();
            Intent view = shadowOf(settings).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW + " " + link[1], view.getAction() + " " + view.getDataString());
        }
    }

    @Test
    public void infoScreensLoadTheirPages() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Nothing in the app opens these two: their manifest entries.
        assertEquals("https://stepsapp.example/faq.php", loadedPage(new Intent(app, FAQActivity.class)));
        assertEquals("https://rules-host.example/league_rules.html", loadedPage(new Intent(app, RulesActivity.class)));

        // Sign-up: the terms text opens the page on the backend host (here the stand-in), its link the policy.
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        TextView terms = signUp.findViewById(R.id.condition_tv);
        terms.performClick();
        assertEquals(System.getProperty("mitano.server") + "/tnc.php", loadedPage(shadowOf(signUp).getNextStartedActivity()));
        ((Spanned) terms.getText()).getSpans(0, terms.getText().length(), ClickableSpan.class)[0].onClick(terms);
        assertEquals("https://app-host.example/Privacy_policy.php", loadedPage(nextScreen()));

        // Rewards history, from the rewards store: its rules.
        EcommerceNewMainActivity store = Robolectric.buildActivity(EcommerceNewMainActivity.class).setup().get();
        store.findViewById(R.id.history).performClick();
        // The history screen is opened from the intent the store started, so its rules button can
        // be tapped.
        Activity history = open(shadowOf(store).getNextStartedActivity());
        history.findViewById(R.id.rules_layout).performClick();
        assertEquals("https://app.example/rewards_policy.html", loadedPage(shadowOf(history).getNextStartedActivity()));
    }

    /** The walk screen as the phone opens it: its location service bound. */
    private static MapsActivity openWalk() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The walk screen binds SageLocationService. Registering this service's binder with the
        // shadow application lets that bind connect.
        SageLocationService location = Robolectric.buildService(SageLocationService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, SageLocationService.class), location.onBind(new Intent()));
        return fromHome(R.id.get_outdoor);
    }

    @Test
    public void logInOnAnotherPhoneEndsThisSession() throws Exception {
        signIn("4", "Kabir Singh", "5550100004");
        // A log-in for user 4 on a different IMEI than this phone's. The walk screen's session
        // check should then fail.
        post("users1/authUser", "{\"email\":\"kabir@mail.example\",\"password\":\"kabir-pass\",\"imei\":\"990000862471854\"}");
        openWalk();
        // A failed check sends the app to the splash, clears USER_ID and shows the expiry toast.
        Intent splash = nextScreen();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertNull(SharedData.getString(RuntimeEnvironment.getApplication(), "USER_ID"));
        assertEquals("Your session has expired, please log in again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aValidSessionStaysOnTheWalkScreen() throws Exception {
        signIn("1", "Asha Verma", "5550100001");
        // The log-in uses this phone's IMEI, so the session stays valid.
        post("users1/authUser", "{\"email\":\"asha@mail.example\",\"password\":\"asha-pass\",\"imei\":\"" + IMEI + "\"}");
        MapsActivity walk = openWalk();
        // Time for the session check to come back.
        settle();
        // No screen was started after the check, and USER_ID is kept.
        assertNull(shadowOf(walk).getNextStartedActivity());
        assertEquals("1", SharedData.getString(RuntimeEnvironment.getApplication(), "USER_ID"));
    }
}
