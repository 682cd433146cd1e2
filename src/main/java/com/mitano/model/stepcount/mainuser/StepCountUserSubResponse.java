/*
 * Gson-mapped pair of point totals read from a step-count reply; each value is a boxed Integer, so
 * a key missing from the JSON leaves it null and callers must check before unboxing.
 */
package com.mitano.model.stepcount.mainuser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StepCountUserSubResponse {
    @SerializedName("globalPoints")
    @Expose
    private Integer globalPoints;
    @SerializedName("pointsInOrganisation")
    @Expose
    private Integer pointsInOrganisation;

    public Integer getGlobalPoints() {
        return globalPoints;
    }

    public void setGlobalPoints(Integer globalPoints) {
        this.globalPoints = globalPoints;
    }

    public Integer getPointsInOrganisation() {
        return pointsInOrganisation;
    }

    public void setPointsInOrganisation(Integer pointsInOrganisation) {
        this.pointsInOrganisation = pointsInOrganisation;
    }
}
