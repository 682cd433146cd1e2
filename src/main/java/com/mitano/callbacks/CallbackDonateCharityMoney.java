/*
 * Listener whose donateMoney method receives one DonateMoneyModel from its caller.
 */
package com.mitano.callbacks;

import com.mitano.model.donate.DonateMoneyModel;

public interface CallbackDonateCharityMoney {
    void donateMoney(DonateMoneyModel donateMoneyModel);
}
