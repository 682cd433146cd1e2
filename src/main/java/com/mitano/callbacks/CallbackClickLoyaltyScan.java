/*
 * Listener taking a LoyaltyDetailsData together with a message string in clickLoyaltyScan.
 */
package com.mitano.callbacks;

import com.mitano.model.loyaltydetails.LoyaltyDetailsData;

public interface CallbackClickLoyaltyScan {
    void clickLoyaltyScan(LoyaltyDetailsData loyaltyMaroofData, String message);
}
