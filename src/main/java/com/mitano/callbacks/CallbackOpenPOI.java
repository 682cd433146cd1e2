/*
 * Listener whose openPOI method receives one LoyaltyMaroofData object from its caller.
 */
package com.mitano.callbacks;

import com.mitano.model.loyaltylist.LoyaltyMaroofData;

public interface CallbackOpenPOI {
    void openPOI(LoyaltyMaroofData downloadsEvent);
}
