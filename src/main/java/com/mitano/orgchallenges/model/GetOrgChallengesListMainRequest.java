/*
 * Request body for fetching organisation challenges: the user id plus orgstatus, a boxed Integer
 * that Gson leaves out of the JSON while it is null.
 */
package com.mitano.orgchallenges.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetOrgChallengesListMainRequest {
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("orgstatus")
    @Expose
    private Integer orgstatus;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setOrgstatus(Integer orgstatus) {
        this.orgstatus = orgstatus;
    }
}
