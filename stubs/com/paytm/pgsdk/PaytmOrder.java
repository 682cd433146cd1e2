// Stand-in for the Paytm payment SDK (com.paytm.pgsdk), not served here: only the members this app calls. Every payment ends unpaid.
package com.paytm.pgsdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * The order to be paid: its request parameters (MID, ORDER_ID, TXN_AMOUNT, ...).
 */
public class PaytmOrder {

    private final Map<String, String> params;

    public PaytmOrder(HashMap<String, String> params) {
        this.params = new HashMap<>(params);
    }

    public PaytmOrder(String orderId, String mid, String txnToken, String amount, String callbackUrl) {
        this.params = new HashMap<>();
        params.put("ORDER_ID", orderId);
        params.put("MID", mid);
        params.put("TXN_TOKEN", txnToken);
        params.put("TXN_AMOUNT", amount);
        params.put("CALLBACK_URL", callbackUrl);
    }

    /**
     * Ends the payment of this order unpaid: on the main thread, the callback's
     * onTransactionCancel gets the message "Payment not completed: unpaid" and a bundle with
     * STATUS "TXN_FAILURE", RESPMSG "unpaid", ORDERID and TXNAMOUNT.
     */
    void endUnpaid(final PaytmPaymentTransactionCallback callback) {
        final Bundle response = new Bundle();
        response.putString("STATUS", "TXN_FAILURE");
        response.putString("RESPMSG", "unpaid");
        response.putString("ORDERID", params.get("ORDER_ID"));
        response.putString("TXNAMOUNT", params.get("TXN_AMOUNT"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onTransactionCancel("Payment not completed: unpaid", response);
            }
        });
    }
}
