/*
 * Drives the store's redeem flow from the home tile for seeded users and checks coin and diamond
 * balances after each path. details and claim chain the steps: open the store from home, open the
 * item at a row, press buy, fill every address field and submit. Results arrive asynchronously, so
 * the tests wait on the latest toast. Balances are re-read by building a fresh home screen, which
 * waits for the server's totals. The paths are plain claims, refusals for too few coins or no
 * plan, a processing fee left unpaid or paid through a shadowed payment order, and leaving the
 * store before its requests fail.
 */
package com.mitano.ecommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.ecommerce.fragments.RequestReceivedFragment;
import com.mitano.ecommerce.fragments.RewardsFragment;
import com.mitano.subscription.SubscriptionMainActivity;
import com.paytm.pgsdk.ShadowPaidPaytmOrder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Redeeming a store item from the home tile, and the rules a claim rests on. */
public class RewardsStoreTest extends StoreTestBase {

    /** Opens the store from home and the details screen of the item at a row. */
    private static EcommerceDetailsActivityNew details(MainNewActivity home, int position) throws Exception {
        // Each call opens a new store from the given home screen, so repeated claims in one test
        // each start from a fresh store list.
        EcommerceNewMainActivity store = click(home.findViewById(R.id.global_rewards_ecommerce));
        return click(row(page(store, RewardsFragment.class), R.id.recycler_list, position));
    }

    /** Buys the item at a row, fills the address form and sends it. */
    private static void claim(MainNewActivity home, int position) throws Exception {
        // click expects the buy button to open the address screen, so this helper suits only buys
        // that succeed; the refusal test presses buy directly and then checks that no screen
        // started.
        EcommerceAddressActivity address = click(details(home, position).findViewById(R.id.buy_product));
        type(address, R.id.etxt_name, "Tara Menon");
        type(address, R.id.etxt_mobile_number, "5550100040");
        type(address, R.id.etxt_house_no, "12");
        type(address, R.id.etxt_road_name, "Lake Road");
        type(address, R.id.etxt_pincoe, "560001");
        type(address, R.id.etxt_city, "Bengaluru");
        type(address, R.id.etxt_state, "Karnataka");
        address.findViewById(R.id.submit_request).performClick();
    }

    @Test
    public void claimsTakeCoinsAndDiamondsThatHomeShows() throws Exception {
        MainNewActivity home = home("40");
        assertEquals("250", text(home, R.id.mitano_coins));
        assertEquals("5", text(home, R.id.mitano_diamonds));
        // Each toast wait must finish before the next claim, or the second wait could be satisfied
        // by the first claim's toast.
        claim(home, 0);
        waitUntil(() -> "Your claim for Water bottle has been received".equals(ShadowToast.getTextOfLatestToast()));
        claim(home, 2);
        waitUntil(() -> "Your claim for Fitness band has been received".equals(ShadowToast.getTextOfLatestToast()));
        MainNewActivity after = home("40");
        // The two claims take coins from 250 to 190 and diamonds from 5 to 1, so together they
        // cost 60 coins and 4 diamonds; coins are polled because the new home screen fills them
        // only after its own request.
        waitUntil(() -> "190".equals(text(after, R.id.mitano_coins)));
        assertEquals("1", text(after, R.id.mitano_diamonds));
    }

    @Test
    public void tooFewCoinsOrNoPlanRefuseAClaim() throws Exception {
        // User 41 is expected to lack enough coins for row 0 and a plan for the diamond item at
        // row 2, so each buy stops with a toast.
        MainNewActivity home = home("41");
        details(home, 0).findViewById(R.id.buy_product).performClick();
        waitUntil(() -> "You have insufficient coins to redeem this product!".equals(ShadowToast.getTextOfLatestToast()));
        details(home, 2).findViewById(R.id.buy_product).performClick();
        waitUntil(() -> "Diamond rewards are for premium members. Buy a plan to redeem them."
                .equals(ShadowToast.getTextOfLatestToast()));
        // Neither refused buy started an activity, so neither reached the address form.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        EcommerceNewMainActivity store = click(home.findViewById(R.id.global_rewards_ecommerce));
        // The crown on the diamond row opens the plan screen, even for this user whose buy was
        // refused above.
        row(page(store, RewardsFragment.class), R.id.recycler_list, 2).findViewById(R.id.premium_crown).performClick();
        assertEquals(SubscriptionMainActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void aProcessingFeeGoesToPaymentWhichEndsUnpaid() throws Exception {
        MainNewActivity home = home("40");
        // Row 1 carries a processing fee, so submitting its address opens a fee dialog instead of
        // ending with a claim toast.
        claim(home, 1);
        AlertDialog fee = dialog();
        assertEquals("Pay the processing fee of Rs 49 to complete your claim.",
                ((TextView) fee.findViewById(android.R.id.message)).getText().toString());
        fee.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "Payment not completed: unpaid".equals(ShadowToast.getTextOfLatestToast()));
        MainNewActivity after = home("40");
        // Coins are still 250 after the unpaid fee, so a fee item is not charged until its payment
        // succeeds.
        waitUntil(() -> "250".equals(text(after, R.id.mitano_coins)));
    }

    /**
     * With the shadowed payment order answering paid, the same fee path ends in a claim instead.
     */
    @Test
    @Config(shadows = ShadowPaidPaytmOrder.class)
    public void aPaidProcessingFeeClaimsTheItem() throws Exception {
        MainNewActivity home = home("40");
        claim(home, 1);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "Your claim for Running cap has been received".equals(ShadowToast.getTextOfLatestToast()));
        MainNewActivity after = home("40");
        // Coins fall from 250 to 130, so the fee item costs 120 coins; the paid claim then heads
        // the claimed tab of the history.
        waitUntil(() -> "130".equals(text(after, R.id.mitano_coins)));
        // The inner click opens the store from the home tile, and the outer one opens the history
        // screen from the store.
        EcommerceHistoryActivity orders = click(click(after.findViewById(R.id.global_rewards_ecommerce)).findViewById(R.id.history));
        assertEquals("Running cap", text(row(page(orders, RequestReceivedFragment.class), R.id.recycler_list, 0), R.id.item_name));
    }

    @Test
    public void leavingTheStoreBeforeItsListFailsKeepsTheAppRunning() throws Exception {
        MainNewActivity home = home("40");
        // The lambda reaches the rewards page, whose list load is the request in question, and
        // returns the store screen to the helper.
        leaveBeforeTheRequestsFail(() -> {
            EcommerceNewMainActivity store = click(home.findViewById(R.id.global_rewards_ecommerce));
            page(store, RewardsFragment.class);
            return store;
        });
    }
}
