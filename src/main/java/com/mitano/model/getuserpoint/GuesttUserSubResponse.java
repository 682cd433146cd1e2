/*
 * Gson target that holds a global points total and a nested StepsInfo, which Gson builds from the
 * stepsInfo JSON object. Either field stays null when its key is absent from the response.
 */
package com.mitano.model.getuserpoint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitano.model.userpoint.StepsInfo;

public class GuesttUserSubResponse {

    @SerializedName("globalPoints")
    @Expose
    private Integer globalPoints;
    @SerializedName("stepsInfo")
    @Expose
    private StepsInfo stepsInfo;

    public StepsInfo getStepsInfo() {
        return stepsInfo;
    }

    public void setStepsInfo(StepsInfo stepsInfo) {
        this.stepsInfo = stepsInfo;
    }

    public Integer getGlobalPoints() {
        return globalPoints;
    }

    public void setGlobalPoints(Integer globalPoints) {
        this.globalPoints = globalPoints;
    }

}
