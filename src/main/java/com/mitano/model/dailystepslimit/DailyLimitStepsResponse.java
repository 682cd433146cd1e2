/*
 * Gson target for a response that carries a status string, a message, a steps limit and a plan id.
 * Both numbers are Integer, so callers must check for null before unboxing whenever the response
 * leaves out stepsLimit or planId.
 */
package com.mitano.model.dailystepslimit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DailyLimitStepsResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("stepsLimit")
    @Expose
    private Integer stepsLimit;
    @SerializedName("planId")
    @Expose
    private Integer planId;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getStepsLimit() {
        return stepsLimit;
    }

    public void setStepsLimit(Integer stepsLimit) {
        this.stepsLimit = stepsLimit;
    }

    public Integer getPlanId() {
        return planId;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

}
