/*
 * Request body pairing a user id with an organisation email, written by Gson under "userid" and
 * "organisationemail"; setters only, so nothing reads it back here.
 */
package com.mitano.organisation.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddOrgEmailRequest {
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("organisationemail")
    @Expose
    private String organisationemail;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setOrganisationemail(String organisationemail) {
        this.organisationemail = organisationemail;
    }
}
