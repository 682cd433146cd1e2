/*
 * Plain Gson model for one earned-incentive entry: the step count, the amount earned and the date,
 * each read from its JSON key into a String.
 */
package com.mitano.model.incentive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IncentiveEarnedData {
    /**
     * Every value is kept as text, so callers must parse steps or amounts before doing any
     * arithmetic with them.
     */
    @SerializedName("steps")
    @Expose
    private String steps;
    @SerializedName("earnamount")
    @Expose
    private String earnamount;
    @SerializedName("earndate")
    @Expose
    private String earndate;

    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public String getEarnamount() {
        return earnamount;
    }

    public void setEarnamount(String earnamount) {
        this.earnamount = earnamount;
    }

    public String getEarndate() {
        return earndate;
    }

    public void setEarndate(String earndate) {
        this.earndate = earndate;
    }

}
