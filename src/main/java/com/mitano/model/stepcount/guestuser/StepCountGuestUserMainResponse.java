/*
 * Reply to the guest step upload: a status and a nested StepCountGuestUserSubResponse under
 * response, which stays null when the key is missing.
 */
package com.mitano.model.stepcount.guestuser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StepCountGuestUserMainResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private StepCountGuestUserSubResponse response;

    public String getStatus() {
        return status;
    }

    public StepCountGuestUserSubResponse getResponse() {
        return response;
    }
}
