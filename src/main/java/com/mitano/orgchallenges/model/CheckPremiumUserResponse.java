/*
 * Reply to a premium-user check, read by Gson from "status" and "message"; both are plain strings,
 * null when absent.
 */
package com.mitano.orgchallenges.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckPremiumUserResponse {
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
