/*
 * Values needed to start a payment, parsed by Gson from JSON and read through getters only, with
 * no setters.
 */
package com.mitano.subscription.paytm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitiatePaymentBody {
    /**
     * txn_token maps to txnToken and subscription_id to subscriptionId, while callback_url keeps
     * its snake_case name in both the field and its getter.
     */
    @SerializedName("txn_token")
    @Expose
    private String txnToken;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("mid")
    @Expose
    private String mid;
    /**
     * The amount stays as received text, so callers parse it if they need a number.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("callback_url")
    @Expose
    private String callback_url;
    @SerializedName("subscription_id")
    @Expose
    private String subscriptionId;

    public String getTxnToken() {
        return txnToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getMid() {
        return mid;
    }

    public String getAmount() {
        return amount;
    }

    public String getCallback_url() {
        return callback_url;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }
}
