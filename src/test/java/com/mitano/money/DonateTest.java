/*
 * Checks donations made from the donate screens after the shared home(50, "in") set-up. donate()
 * picks a preset amount on one tab and taps donate. It then takes the URL that the payment
 * screen's web view loaded, fetches it, and parses the body as JSON to check the amount, cause and
 * payment state. The older donate screen is checked for its minimum-amount toast. A third test
 * leaves while a donation is still pending.
 */
package com.mitano.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mitano.R;
import com.mitano.donate.DonateMainActivity;
import com.mitano.donate.DonateMitano;
import com.mitano.donate.DonatePaytmActivity;
import com.mitano.donate.fragments.CharityDonateFragment;
import com.mitano.donate.fragments.MitanoDonateFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Donate to the app or to a charity; the payment page answers unpaid. */
public class DonateTest extends MoneyTestBase {

    /** Picks the preset amount on the tab, taps Donate and reads the payment page the web view opens. */
    private static JsonObject donate(DonateMainActivity screen, Class<? extends Fragment> tab, int preset) throws Exception {
        View page = page(screen, tab);
        row(page.findViewById(R.id.select_donate_rv), 6, preset).findViewById(R.id.click_item).performClick();
        // Idling handles the work posted by the preset click before donate is tapped, so the
        // chosen amount is in place.
        shadowOf(Looper.getMainLooper()).idle();
        DonatePaytmActivity payment = click(page.findViewById(R.id.donate));
        // The web view shadow records the last loaded URL without rendering it, so the test
        // fetches that page itself.
        String url = shadowOf((WebView) payment.findViewById(R.id.webwiew)).getLastLoadedUrl();
        return JsonParser.parseString(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    @Test
    public void donatesToTheAppAndToTheCharityAndThePaymentPageAnswersUnpaid() throws Exception {
        home(50, "in");
        DonateMainActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), DonateMainActivity.class));

        JsonObject app = donate(screen, MitanoDonateFragment.class, 2);
        // Joining the three fields gives one string such as "50 Support the app unpaid", so a
        // single assertion covers amount, cause and payment state.
        assertEquals("50 Support the app unpaid", app.get("amount").getAsString() + " "
                + app.get("cause").getAsString() + " " + app.get("payment").getAsString());
        assertEquals("Payment not received", app.get("message").getAsString());

        // The same screen is reused for the charity tab, where preset 3 is expected to give an
        // amount of 100.
        JsonObject charity = donate(screen, CharityDonateFragment.class, 3);
        assertEquals("100 Walk for Water unpaid", charity.get("amount").getAsString() + " "
                + charity.get("cause").getAsString() + " " + charity.get("payment").getAsString());
    }

    @Test
    public void theOlderScreensOneRupeeIsBelowTheMinimumDonation() throws Exception {
        home(50, "in");
        DonateMitano screen = open(new Intent(RuntimeEnvironment.getApplication(), DonateMitano.class));
        // Preset 0 on the older screen gives an amount below its minimum, so donate shows a toast
        // and starts no activity.
        row(screen.findViewById(R.id.select_donate_rv), 6, 0).findViewById(R.id.click_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.donate).performClick();
        waitUntil(() -> "Please donate at least Rs 5".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void leavingBeforeTheDonationFailsKeepsTheAppRunning() throws Exception {
        home(50, "in");
        // The lambda goes as far as the donate tap, so the donation request has been sent before
        // the screen is returned to the helper.
        leaveBeforeTheRequestsFail(() -> {
            DonateMainActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), DonateMainActivity.class));
            View page = page(screen, MitanoDonateFragment.class);
            row(page.findViewById(R.id.select_donate_rv), 6, 2).findViewById(R.id.click_item).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            page.findViewById(R.id.donate).performClick();
            return screen;
        });
    }
}
