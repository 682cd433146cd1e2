/*
 * Reply to a donation, holding status, data and message strings. Each getter returns null when its
 * key is missing.
 */
package com.mitano.model.donate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DonateResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private String data;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
