/*
 * Reply to a payment initiation: status, message and a nested "data" object that Gson parses into
 * InitiatePaymentData.
 */
package com.mitano.subscription.paytm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitiatePaymentResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private InitiatePaymentData data;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    /**
     * Null when the reply has no "data" object.
     */
    public InitiatePaymentData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
