/*
 * Points request body naming an organisation, a user and a device; all three are strings, so an
 * organisation id held as a number must be converted before setOrganisationId.
 */
package com.mitano.model.userpoint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUserPointRequestMain {
    @SerializedName("organisation_id")
    @Expose
    private String organisationId;
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("imei")
    @Expose
    private String imei;

    public void setOrganisationId(String organisationId) {
        this.organisationId = organisationId;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
