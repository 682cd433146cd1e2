/*
 * Request body that pairs the user's userid and imei with a code string under qr_code;
 * SpendAmountRequest sends the same three keys plus an amount.
 */
package com.mitano.model.incentive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckQRCodeRequest {
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("imei")
    @Expose
    private String imei;
    @SerializedName("qr_code")
    @Expose
    private String qrCode;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
