/*
 * Gson-mapped point summary for one user, with the same globalPoints and pointsInOrganisation keys
 * as StepCountUserSubResponse plus a userid and a nested StepsInfo object.
 */
package com.mitano.model.userpoint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPointSubResponse {
    /**
     * Integer here, while StepCountUserRequest carries userid as a String; Gson still accepts a
     * quoted numeric value such as "42" for this field.
     */
    @SerializedName("userid")
    @Expose
    private Integer userid;
    @SerializedName("globalPoints")
    @Expose
    private Integer globalPoints;
    @SerializedName("pointsInOrganisation")
    @Expose
    private Integer pointsInOrganisation;
    /**
     * Gson builds this nested object with StepsInfo's own key mapping; a missing or null
     * "stepsInfo" key leaves it null, so check before reading steps.
     */
    @SerializedName("stepsInfo")
    @Expose
    private StepsInfo stepsInfo;

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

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

    public StepsInfo getStepsInfo() {
        return stepsInfo;
    }

    public void setStepsInfo(StepsInfo stepsInfo) {
        this.stepsInfo = stepsInfo;
    }
}
