package com.mitano.orgchallenges.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An organisation challenge the user has already joined.
 */
public class OrgChallengeUserData {
    @SerializedName("orgID")
    @Expose
    private String orgID;

    public String getOrgID() {
        return orgID;
    }
}
