/*
 * Profile update body sent as JSON, with eleven string fields covering personal details, device
 * identity and the device token. Every value is a string, including height and weight, so the
 * caller converts numbers to text before setting them; an unset field stays null.
 */
package com.mitano.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateMainRequest {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("dob")
    @Expose
    private String dob;
    /**
     * disease is one string, not a list, so any set of picked entries must be encoded into that
     * single value before it is set.
     */
    @SerializedName("disease")
    @Expose
    private String disease;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * The JSON key is height_fit_inc while the field is heightFitInc; the annotation, not the
     * field name, decides the key.
     */
    @SerializedName("height_fit_inc")
    @Expose
    private String heightFitInc;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("weight_kg")
    @Expose
    private String weightKg;
    @SerializedName("imei")
    @Expose
    private String imei;
    @SerializedName("device_type")
    @Expose
    private String deviceType;
    @SerializedName("device_token")
    @Expose
    private String deviceToken;

    public void setName(String name) {
        this.name = name;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeightFitInc(String heightFitInc) {
        this.heightFitInc = heightFitInc;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setWeightKg(String weightKg) {
        this.weightKg = weightKg;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
