/*
 * Join request body: Gson writes userid, orgID and org_code; any field left unset stays null and,
 * under Gson's default settings, is left out of the JSON.
 */
package com.mitano.orgchallenges.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JoinOrgChallengeMainRequest {
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("orgID")
    @Expose
    private Integer orgID;
    @SerializedName("org_code")
    @Expose
    private String orgCode;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setOrgID(Integer orgID) {
        this.orgID = orgID;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }
}
