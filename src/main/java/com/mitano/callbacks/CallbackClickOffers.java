/*
 * Listener whose openOffers method receives one OffersData object from its caller.
 */
package com.mitano.callbacks;

import com.mitano.ecommerce.model.OffersData;

public interface CallbackClickOffers {
    void openOffers(OffersData downloadsEvent);
}
