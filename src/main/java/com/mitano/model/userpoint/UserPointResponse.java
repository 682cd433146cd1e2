/*
 * Points reply with a status and a nested UserPointSubResponse under response; response stays null
 * if the JSON has no such object.
 */
package com.mitano.model.userpoint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPointResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private UserPointSubResponse response;

    public String getStatus() {
        return status;
    }

    public UserPointSubResponse getResponse() {
        return response;
    }
}
