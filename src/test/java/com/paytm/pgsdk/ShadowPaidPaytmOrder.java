package com.paytm.pgsdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * Test side only: a Paytm that is paid. Named in a test's @Config(shadows), it makes the
 * payment stand-in end every order paid (STATUS TXN_SUCCESS with a transaction id) instead of unpaid.
 */
@Implements(PaytmOrder.class)
public class ShadowPaidPaytmOrder {

    @RealObject
    private PaytmOrder order;

    @Implementation
    protected void endUnpaid(final PaytmPaymentTransactionCallback callback) {
        Map<String, String> params = ReflectionHelpers.getField(order, "params");
        final Bundle response = new Bundle();
        response.putString("STATUS", "TXN_SUCCESS");
        response.putString("ORDERID", params.get("ORDER_ID"));
        response.putString("TXNAMOUNT", params.get("TXN_AMOUNT"));
        response.putString("TXNID", "TXN-" + params.get("ORDER_ID"));
        response.putString("TXNDATE", "2026-01-01 10:00:00.0");
        new Handler(Looper.getMainLooper()).post(() -> callback.onTransactionResponse(response));
    }
}
