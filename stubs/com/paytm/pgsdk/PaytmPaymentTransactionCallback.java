// Stand-in for the Paytm payment SDK (com.paytm.pgsdk), not served here: only the members this app calls. Every payment ends unpaid.
package com.paytm.pgsdk;

import android.os.Bundle;

/**
 * Told how a payment ended.
 */
public interface PaytmPaymentTransactionCallback {
    void onTransactionResponse(Bundle inResponse);

    void networkNotAvailable();

    void onErrorProceed(String inErrorMessage);

    void clientAuthenticationFailed(String inErrorMessage);

    void someUIErrorOccurred(String inErrorMessage);

    void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl);

    void onBackPressedCancelTransaction();

    void onTransactionCancel(String inErrorMessage, Bundle inResponse);
}
