/*
 * Gson maps the three fields to the capitalised keys StepCount, StartTime and EndTime, unlike the
 * snake_case keys of the other request types. Only setters exist, so callers write this type and
 * never read it back.
 */
package com.mitano.model.googlefit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One Google Fit step bucket: the steps counted between startTime and endTime.
 */
public class LeagueSubRequest {
    /**
     * Integer, so a count that is never set stays null rather than 0.
     */
    @SerializedName("StepCount")
    @Expose
    private Integer stepCount;
    @SerializedName("StartTime")
    @Expose
    private String startTime;
    @SerializedName("EndTime")
    @Expose
    private String endTime;

    public void setStepCount(Integer stepCount) {
        this.stepCount = stepCount;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
