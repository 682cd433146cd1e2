/*
 * Carries four fields that are only ever set, never read back here. Each one is serialized under
 * its @SerializedName key. A field left unset stays null, for example imei when SharedData holds
 * no "IMEI".
 */
package com.mitano.verifynumber.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of ApiHelper.doVerifyNumber: the typed phone number and the device data, with the
 * keys VerifySignupRequest uses.
 */
public class VerifyNumberRequest {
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
}
