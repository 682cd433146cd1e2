/*
 * Reply to a profile update: a status plus the user's profile as a UserProfile under response, the
 * same type the signup reply returns.
 */
package com.mitano.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitano.model.login.UserProfile;

public class UpdateMainResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private UserProfile response;

    public String getStatus() {
        return status;
    }

    public UserProfile getResponse() {
        return response;
    }
}
