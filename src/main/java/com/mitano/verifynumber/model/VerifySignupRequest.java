/*
 * Sign-up request body. It uses the same four device and phone keys as VerifyNumberRequest, plus
 * name, refercode and version. Fields are set through setters only and serialized under their
 * @SerializedName keys. Any field not set stays null.
 */
package com.mitano.verifynumber.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifySignupRequest {
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("imei")
    @Expose
    private String imei;
    @SerializedName("device_token")
    @Expose
    private String deviceToken;
    @SerializedName("device_type")
    @Expose
    private String deviceType;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("refercode")
    @Expose
    private String refercode;
    @SerializedName("version")
    @Expose
    private String version;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRefercode(String refercode) {
        this.refercode = refercode;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
