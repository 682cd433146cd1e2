/*
 * Request body that sends a list of LeagueSubRequest step buckets together with organisation, user
 * and imei identifiers under the keys data, organisation_id, userid and imei.
 */
package com.mitano.model.googlefit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeagueMainRequest {
    @SerializedName("data")
    @Expose
    private List<LeagueSubRequest> data = null;
    @SerializedName("organisation_id")
    @Expose
    private Integer organisationId;
    /**
     * userid is an Integer here, while several other requests send it as a String, so this request
     * writes it as a JSON number.
     */
    @SerializedName("userid")
    @Expose
    private Integer userid;
    @SerializedName("imei")
    @Expose
    private String imei;

    /**
     * Keeps a reference to the caller's list, so any change to that list before serialization
     * shows up in the JSON.
     */
    public void setData(List<LeagueSubRequest> data) {
        this.data = data;
    }

    public void setOrganisationId(Integer organisationId) {
        this.organisationId = organisationId;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
