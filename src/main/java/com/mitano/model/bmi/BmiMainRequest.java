/*
 * Request body for the profile form: gender, height, weight, an optional referral code, device
 * token and type, the imei and the user id. Every value is a String, so numbers go out in whatever
 * text form the caller gives them.
 */
package com.mitano.model.bmi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BmiMainRequest {
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * The height travels as one string under "height_fit_inc", in whatever format the caller sets.
     */
    @SerializedName("height_fit_inc")
    @Expose
    private String heightFitInc;
    @SerializedName("weight_kg")
    @Expose
    private String weightKg;
    /**
     * This field and its setter keep the snake_case name of the JSON key, unlike the other fields.
     */
    @SerializedName("referral_code")
    @Expose
    private String referral_code;
    @SerializedName("device_token")
    @Expose
    private String deviceToken;
    @SerializedName("device_type")
    @Expose
    private String deviceType;
    @SerializedName("imei")
    @Expose
    private String imei;
    @SerializedName("userid")
    @Expose
    private String userid;

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeightFitInc(String heightFitInc) {
        this.heightFitInc = heightFitInc;
    }

    public void setWeightKg(String weightKg) {
        this.weightKg = weightKg;
    }

    public void setReferral_code(String referral_code) {
        this.referral_code = referral_code;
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

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
