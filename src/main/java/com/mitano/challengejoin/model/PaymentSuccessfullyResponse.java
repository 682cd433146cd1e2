/*
 * Payment reply that Gson fills from the keys status and message; with no setters, a key missing
 * from the JSON leaves its getter null.
 */
package com.mitano.challengejoin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentSuccessfullyResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
