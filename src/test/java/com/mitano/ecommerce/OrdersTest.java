/*
 * Seeds one claimed store item and one redeemed offer for a user through the backend, then walks
 * from the home screen into the store's order history and checks its three tabs. The posted claim
 * must be the only row under the claimed tab. The processing and delivered item rows come from
 * data this test does not post. The posted offer appears in a separate list on the delivered tab
 * and shows the posted description word for word.
 */
package com.mitano.ecommerce;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.mitano.R;
import com.mitano.ecommerce.fragments.DeliveredFragment;
import com.mitano.ecommerce.fragments.ProcessingFragment;
import com.mitano.ecommerce.fragments.RequestReceivedFragment;

import org.junit.Test;

/** The orders screen lists claimed products and offers under Claimed, Processing and Delivered. */
public class OrdersTest extends StoreTestBase {

    @Test
    public void ordersListWhatWasClaimed() throws Exception {
        post("global_rewards/claimedRewardVsone", "{\"userid\":\"40\",\"item_id\":\"1\",\"name\":\"Tara Menon\"}");
        post("subscription/offerHistory", "{\"userid\":\"40\",\"offerid\":\"1\",\"text\":\"Thank you for redeeming this offer\","
                + "\"discription\":\"Your coupon code is JUICE20\"}");
        EcommerceNewMainActivity store = click(home("40").findViewById(R.id.global_rewards_ecommerce));
        EcommerceHistoryActivity orders = click(store.findViewById(R.id.history));

        View claimed = page(orders, RequestReceivedFragment.class);
        assertEquals("Water bottle", text(row(claimed, R.id.recycler_list, 0), R.id.item_name));
        // The count is read after row() has waited for the list to fill, so it is never taken from
        // an empty adapter; exactly one row means the offer posted alongside is not listed among
        // claimed items.
        assertEquals(1, rows(claimed, R.id.recycler_list));
        View processing = page(orders, ProcessingFragment.class);
        assertEquals("Yoga mat", text(row(processing, R.id.recycler_list, 0), R.id.item_name));
        View delivered = page(orders, DeliveredFragment.class);
        assertEquals("Sports towel", text(row(delivered, R.id.recycler_list, 0), R.id.item_name));
        // Offers sit in their own list on the delivered tab, apart from the item list, and their
        // description must equal the discription field of the offerHistory post above.
        View offer = row(delivered, R.id.offer_recycler_list, 0);
        assertEquals("Juice bar 20% off", text(offer, R.id.item_name));
        assertEquals("Your coupon code is JUICE20", text(offer, R.id.item_description));
    }
}
