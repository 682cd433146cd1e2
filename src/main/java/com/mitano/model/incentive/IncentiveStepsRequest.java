/*
 * Gson model carrying a user id, a step count, a date and the device IMEI, all as strings, each
 * written under its @SerializedName key.
 */
package com.mitano.model.incentive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IncentiveStepsRequest {
    @SerializedName("userid")
    @Expose
    private String userid;
    /**
     * The keys "StepCount" and "CurrentDate" are capitalised while "userid" and "imei" are not;
     * Gson matches keys case-sensitively, so each spelling must be kept exactly as it is.
     */
    @SerializedName("StepCount")
    @Expose
    private String stepCount;
    @SerializedName("CurrentDate")
    @Expose
    private String currentDate;
    @SerializedName("imei")
    @Expose
    private String imei;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getStepCount() {
        return stepCount;
    }

    public void setStepCount(String stepCount) {
        this.stepCount = stepCount;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
