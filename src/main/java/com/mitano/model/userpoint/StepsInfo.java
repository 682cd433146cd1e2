/*
 * Gson-mapped step summary that UserPointSubResponse nests under "stepsInfo": a step count, a date
 * string, and distance and calorie totals kept as strings.
 */
package com.mitano.model.userpoint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StepsInfo {
    /**
     * Typed Integer here, whereas StepCountUserRequest sends its stepscount as a String; a JSON
     * value with a fraction, such as 12.5, makes Gson fail while reading this field.
     */
    @SerializedName("stepscount")
    @Expose
    private Integer stepscount;
    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("total_distance")
    @Expose
    private String totalDistance;

    @SerializedName("total_calorie")
    @Expose
    private String totalCalorie;

    public Integer getStepscount() {
        return stepscount;
    }

    public void setStepscount(Integer stepscount) {
        this.stepscount = stepscount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(String totalDistance) {
        this.totalDistance = totalDistance;
    }

    public String getTotalCalorie() {
        return totalCalorie;
    }

    public void setTotalCalorie(String totalCalorie) {
        this.totalCalorie = totalCalorie;
    }
}
