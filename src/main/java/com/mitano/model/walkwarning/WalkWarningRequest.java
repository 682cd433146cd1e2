/*
 * Request body that Gson writes as the JSON keys "userid" and "type"; it has setters and no
 * getters, so values only flow out.
 */
package com.mitano.model.walkwarning;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalkWarningRequest {
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("type")
    @Expose
    private String type;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setType(String type) {
        this.type = type;
    }
}
