/*
 * Reply to a claim, holding status, data, redirecturl and message strings that Gson reads from
 * keys of the same names. Any missing key leaves its getter returning null.
 */
package com.mitano.model.claimrewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClaimRewardsResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private String data;
    @SerializedName("redirecturl")
    @Expose
    private String redirecturl;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }

    public String getRedirecturl() {
        return redirecturl;
    }

    public String getMessage() {
        return message;
    }
}
