/*
 * Signup body with seven string fields: email, referral code, name, device type and token, imei
 * and password, each written under its plain or snake_case key.
 */
package com.mitano.model.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignMainRequest {
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * referralCode maps to referral_code; leaving it unset keeps it null.
     */
    @SerializedName("referral_code")
    @Expose
    private String referralCode;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("device_type")
    @Expose
    private String deviceType;
    @SerializedName("device_token")
    @Expose
    private String deviceToken;
    @SerializedName("imei")
    @Expose
    private String imei;
    /**
     * The class checks nothing: empty or null values are sent as set, and validation of email,
     * name and password is up to the caller.
     */
    @SerializedName("password")
    @Expose
    private String password;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
