/*
 * Reply for the organisation challenge list: data holds GetOrgChallengeListData entries and
 * user_data holds OrgChallengeUserData entries; either list is null, not empty, when its key is
 * missing.
 */
package com.mitano.orgchallenges.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetOrgChallengeListMainResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<GetOrgChallengeListData> data = null;
    @SerializedName("user_data")
    @Expose
    private List<OrgChallengeUserData> userData = null;

    public String getStatus() {
        return status;
    }

    public List<GetOrgChallengeListData> getData() {
        return data;
    }

    public List<OrgChallengeUserData> getUserData() {
        return userData;
    }
}
