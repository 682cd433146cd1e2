/*
 * A Gson envelope for a payment-initiation payload, nesting one object under "head" and one under
 * "body". Both are optional to Gson, so an absent section leaves that field null.
 */
package com.mitano.subscription.paytm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitiatePaymentData {
    @SerializedName("head")
    @Expose
    private InitiatePaymentHead head;
    @SerializedName("body")
    @Expose
    private InitiatePaymentBody body;

    public InitiatePaymentHead getHead() {
        return head;
    }

    public void setHead(InitiatePaymentHead head) {
        this.head = head;
    }

    public InitiatePaymentBody getBody() {
        return body;
    }

    public void setBody(InitiatePaymentBody body) {
        this.body = body;
    }
}
