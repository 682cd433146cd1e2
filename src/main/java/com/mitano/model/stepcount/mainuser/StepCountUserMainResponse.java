package com.mitano.model.stepcount.mainuser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the step upload calls; only the status is read.
 */
public class StepCountUserMainResponse {
    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }
}
