/*
 * Reply to the number and sign-up checks. Gson fills status as text, data as a UserProfile, and
 * message. Callers compare status against "true" and test data for null.
 */
package com.mitano.verifynumber.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitano.model.login.UserProfile;

public class VerifySignupResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private UserProfile data;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public UserProfile getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
