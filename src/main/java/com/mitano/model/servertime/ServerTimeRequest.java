/*
 * Request body holding only the user id, sent under the string key userid.
 */
package com.mitano.model.servertime;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServerTimeRequest {
    @SerializedName("userid")
    @Expose
    private String userid;

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
