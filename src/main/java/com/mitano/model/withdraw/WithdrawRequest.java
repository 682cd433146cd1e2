/*
 * Withdrawal request body: Gson writes its five string fields under the keys given in each
 * @SerializedName, and with only setters present the class just carries values out.
 */
package com.mitano.model.withdraw;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WithdrawRequest {
    @SerializedName("imei")
    @Expose
    private String imei;
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * The Java name differs from the wire key, so renaming the field is harmless, but changing the
     * annotation changes the JSON.
     */
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    @SerializedName("indian")
    @Expose
    private String indian;

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setIndian(String indian) {
        this.indian = indian;
    }
}
