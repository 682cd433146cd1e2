/*
 * Request body with userid and imei, the same two keys and types as IncentiveAvailBalRequest and
 * IncentiveSpendRequest.
 */
package com.mitano.model.incentive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IncentiveEarnedRequest {
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("imei")
    @Expose
    private String imei;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
