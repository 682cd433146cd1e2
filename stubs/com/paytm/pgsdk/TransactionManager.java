// Stand-in for the Paytm payment SDK (com.paytm.pgsdk), not served here: only the members this app calls. Every payment ends unpaid.
package com.paytm.pgsdk;

import android.app.Activity;

/**
 * The newer payment flow. No payment can be made here: every transaction ends unpaid through the
 * callback (see {@link PaytmOrder#endUnpaid}); no activity is started.
 */
public class TransactionManager {

    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;
    private boolean appInvokeEnabled;
    private boolean enableAssist;
    private boolean redirectionEnabled;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    public void setAppInvokeEnabled(boolean enabled) {
        this.appInvokeEnabled = enabled;
    }

    public void setEnableAssist(boolean enabled) {
        this.enableAssist = enabled;
    }

    public void setRedirectionEnabled(boolean enabled) {
        this.redirectionEnabled = enabled;
    }

    public void startTransaction(Activity activity, int requestCode) {
        order.endUnpaid(callback);
    }
}
