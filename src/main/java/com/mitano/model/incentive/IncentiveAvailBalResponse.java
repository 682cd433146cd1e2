/*
 * Gson reply with status, balance and message strings.
 */
package com.mitano.model.incentive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IncentiveAvailBalResponse {
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * balance arrives as a String, so any arithmetic or comparison needs the caller to parse it
     * first.
     */
    @SerializedName("balance")
    @Expose
    private String balance;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getBalance() {
        return balance;
    }

    public String getMessage() {
        return message;
    }
}
