/*
 * Request body sent with the user id and an "imei" string. Both are null until their setters are
 * called.
 */
package com.mitano.model.balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TotalBalanceRequest {
    @SerializedName("imei")
    @Expose
    private String imei;
    @SerializedName("userid")
    @Expose
    private String userid;

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
