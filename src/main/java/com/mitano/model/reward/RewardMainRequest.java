/*
 * Builds the rewards request body, holding the user id, organisation id and device IMEI as Strings
 * that Gson writes under "userid", "organisation_id" and "imei". The organisation id is a String
 * here, while GlobalRewardList reads it as an Integer.
 */
package com.mitano.model.reward;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardMainRequest {

    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("organisation_id")
    @Expose
    private String organisationId;
    @SerializedName("imei")
    @Expose
    private String imei;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getOrganisationId() {
        return organisationId;
    }

    public void setOrganisationId(String organisationId) {
        this.organisationId = organisationId;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

}
