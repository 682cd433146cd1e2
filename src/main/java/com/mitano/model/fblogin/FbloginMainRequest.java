/*
 * Request body for the fblogin call: email, name, referral code and device details. Each value is
 * set by its own setter and written by Gson under the snake_case key shown.
 */
package com.mitano.model.fblogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FbloginMainRequest {
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * A setter that is never called leaves its field null; under Gson's default settings a null
     * field is left out of the JSON rather than sent as null.
     */
    @SerializedName("referral_code")
    @Expose
    private String referralCode;
    @SerializedName("device_token")
    @Expose
    private String deviceToken;
    @SerializedName("device_type")
    @Expose
    private String deviceType;
    @SerializedName("imei")
    @Expose
    private String imei;
    @SerializedName("name")
    @Expose
    private String name;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setName(String name) {
        this.name = name;
    }
}
