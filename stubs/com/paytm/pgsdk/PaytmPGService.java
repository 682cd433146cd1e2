// Stand-in for the Paytm payment SDK (com.paytm.pgsdk), not served here: only the members this app calls. Every payment ends unpaid.
package com.paytm.pgsdk;

import android.content.Context;

import java.util.HashMap;

/**
 * The older payment flow. No payment can be made here: every transaction ends unpaid through the
 * callback (see {@link PaytmOrder#endUnpaid}).
 */
public class PaytmPGService {

    private PaytmOrder order;

    private PaytmPGService() {
    }

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    /** @param certificate always null in this app */
    public void initialize(PaytmOrder order, Object certificate) {
        this.order = order;
    }

    public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParamsToPG,
                                        PaytmPaymentTransactionCallback callback) {
        PaytmOrder current = order != null ? order : new PaytmOrder(new HashMap<String, String>());
        current.endUnpaid(callback);
    }
}
