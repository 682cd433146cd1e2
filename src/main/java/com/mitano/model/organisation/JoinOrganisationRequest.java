package com.mitano.model.organisation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson omits null fields from the request body unless the Gson instance enables serializeNulls.
 * organisationId goes out under the key "organisation_id", and the code the user typed under
 * "organisation_code", which the server checks before it lets the user join.
 */
public class JoinOrganisationRequest {

    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("organisation_id")
    @Expose
    private String organisationId;
    @SerializedName("imei")
    @Expose
    private String imei;
    @SerializedName("organisation_code")
    @Expose
    private String organisationCode;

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

    public void setOrganisationCode(String organisationCode) {
        this.organisationCode = organisationCode;
    }

}
