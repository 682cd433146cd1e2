/*
 * Holds one dated step-count entry that Gson maps from JSON, keeping the date as the raw string it
 * receives and the count as a nullable Integer.
 */
package com.mitano.model.googlefit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeekGoogleFitData {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("stepsount")
    @Expose
    private Integer stepsount;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getStepsount() {
        return stepsount;
    }

    public void setStepsount(Integer stepsount) {
        this.stepsount = stepsount;
    }
}
