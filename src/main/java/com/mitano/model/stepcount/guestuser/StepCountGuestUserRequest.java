/*
 * Step upload body for a user identified by device rather than by user id: it carries imei, device
 * token and type, an optional referral code, and step, calorie and distance totals. It has no
 * userid field.
 */
package com.mitano.model.stepcount.guestuser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StepCountGuestUserRequest {
    @SerializedName("imei")
    @Expose
    private String imei;
    @SerializedName("device_token")
    @Expose
    private String deviceToken;
    /**
     * Steps, calories and distance are all strings, so the caller formats each number; the keys
     * are stepscount, total_calorie and total_distance.
     */
    @SerializedName("stepscount")
    @Expose
    private String stepscount;
    @SerializedName("total_calorie")
    @Expose
    private String totalCalorie;
    @SerializedName("total_distance")
    @Expose
    private String totalDistance;
    @SerializedName("device_type")
    @Expose
    private String deviceType;
    @SerializedName("referral_code")
    @Expose
    private String referralCode;

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setStepscount(String stepscount) {
        this.stepscount = stepscount;
    }

    public void setTotalCalorie(String totalCalorie) {
        this.totalCalorie = totalCalorie;
    }

    public void setTotalDistance(String totalDistance) {
        this.totalDistance = totalDistance;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }
}
