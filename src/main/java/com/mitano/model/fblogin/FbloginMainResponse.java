/*
 * Gson reply of the fblogin call with the same shape as LoginMainResponse: status, msg, and the
 * user as a UserProfile under the response key.
 */
package com.mitano.model.fblogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitano.model.login.UserProfile;

public class FbloginMainResponse {
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null when the reply has no response key, so check status or null before reading the profile.
     */
    @SerializedName("response")
    @Expose
    private UserProfile response;
    @SerializedName("msg")
    @Expose
    private String msg;

    public String getStatus() {
        return status;
    }

    public UserProfile getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }
}
