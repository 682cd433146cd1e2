/*
 * Carries only the globalPoints value from a JSON response; an absent or null key leaves it null
 * rather than zero.
 */
package com.mitano.model.guestuserwalk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddGuestWalkSubRes {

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
