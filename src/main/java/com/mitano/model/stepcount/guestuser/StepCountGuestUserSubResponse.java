/*
 * Holds the guest user's "globalPoints" value from the step count response. It is a boxed Integer,
 * so null means the key was absent.
 */
package com.mitano.model.stepcount.guestuser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StepCountGuestUserSubResponse {

    @SerializedName("globalPoints")
    @Expose
    private Integer globalPoints;

    public Integer getGlobalPoints() {
        return globalPoints;
    }

    public void setGlobalPoints(Integer globalPoints) {
        this.globalPoints = globalPoints;
    }

}
