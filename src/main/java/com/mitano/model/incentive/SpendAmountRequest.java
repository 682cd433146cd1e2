package com.mitano.model.incentive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of ApiHelper.doServerSpendAmount: the amount to pay to the scanned partner code,
 * with the same user keys as CheckQRCodeRequest.
 */
public class SpendAmountRequest {
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("imei")
    @Expose
    private String imei;
    @SerializedName("qr_code")
    @Expose
    private String qrCode;
    @SerializedName("amount")
    @Expose
    private String amount;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
