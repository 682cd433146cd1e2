/*
 * Covers the store's Offers tab reached from home: rating and redeeming an offer as user 40, and
 * the two refusals user 41 meets. The offers helper opens the store, selects tab 1 and returns the
 * Offers page; the details helper clicks a row there and returns the offer screen it starts. After
 * the redeem, the first row must show the claimed icon and refuse a second claim, and a new home
 * screen must show the coins left.
 */
package com.mitano.ecommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.ecommerce.fragments.OffersFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Browsing, rating and redeeming partner offers from the store's Offers tab. */
public class OffersTest extends StoreTestBase {

    /** The Offers tab of the store opened from home. */
    private static View offers(MainNewActivity home) throws Exception {
        EcommerceNewMainActivity store = click(home.findViewById(R.id.global_rewards_ecommerce));
        ((TabLayout) store.findViewById(R.id.challenge_tab_layout)).getTabAt(1).select();
        return page(store, OffersFragment.class);
    }

    private static OffersDetailsActivity details(MainNewActivity home, int position) throws Exception {
        return click(row(offers(home), R.id.recycler_list, position));
    }

    @Test
    public void rateAndRedeemAnOffer() throws Exception {
        MainNewActivity home = home("40");
        OffersDetailsActivity offer = details(home, 0);
        View stars = offer.findViewById(R.id.offer_rate);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_UP at 70% of the bar's width sets the rating. The confirm dialog then
        // sends it, and the toast reports the new average and count.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, stars.getWidth() * 0.7f, 1, 0));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Thank you for rating"));
        assertEquals("Thank you for rating Juice bar 20% off: 4.0 from 1 rating", ShadowToast.getTextOfLatestToast());

        // The buy button opens the address form. Name, mobile and city are filled in before
        // submitting, and the redeem answer's toast carries the coupon code.
        OffersAddressActivity address = click(offer.findViewById(R.id.buy_plan));
        type(address, R.id.etxt_name, "Tara Menon");
        type(address, R.id.etxt_mobile_number, "5550100040");
        type(address, R.id.etxt_city, "Bengaluru");
        address.findViewById(R.id.submit_request).performClick();
        waitUntil(() -> "Thank you for redeeming this offer. Your coupon code is JUICE20"
                .equals(ShadowToast.getTextOfLatestToast()));

        // Reopening the Offers tab builds fresh rows, and the first row is polled until its
        // claimed icon shows.
        View claimed = row(offers(home), R.id.recycler_list, 0);
        waitUntil(() -> claimed.findViewById(R.id.claimed_icon).getVisibility() == View.VISIBLE);
        claimed.performClick();
        assertEquals("You already claimed this offer. Please claim another offer!", ShadowToast.getTextOfLatestToast());
        MainNewActivity after = home("40");
        waitUntil(() -> "230".equals(text(after, R.id.mitano_coins)));
    }

    @Test
    public void tooFewCoinsOrNoPlanRefuseAnOffer() throws Exception {
        MainNewActivity home = home("41");
        // Offer 2 costs more coins than user 41 holds, and offer 1 is a diamond reward for premium
        // members. Both stop at a toast, so no screen is started.
        details(home, 2).findViewById(R.id.buy_plan).performClick();
        waitUntil(() -> "You have insufficient coins to redeem this offer!".equals(ShadowToast.getTextOfLatestToast()));
        details(home, 1).findViewById(R.id.buy_plan).performClick();
        waitUntil(() -> "Diamond rewards are for premium members. Buy a plan to redeem them."
                .equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
