/*
 * Pairs an organisation id and a user id, both as Strings, for Gson to write under the JSON keys
 * orgID and userid; it only stores the two values.
 */
package com.mitano.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActiveOrgLeaderboardRequest {

    @SerializedName("orgID")
    @Expose
    private String orgID;

    @SerializedName("userid")
    @Expose
    private String userid;

    public String getOrgID() {
        return orgID;
    }

    public void setOrgID(String orgID) {
        this.orgID = orgID;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
