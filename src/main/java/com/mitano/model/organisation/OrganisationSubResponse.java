/*
 * One organisation in the list reply, with a numeric id and string name, code and logo read from
 * keys prefixed organisation_. Every field has a getter but no setter, so values come only from
 * JSON parsing.
 */
package com.mitano.model.organisation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrganisationSubResponse {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("organisation_name")
    @Expose
    private String organisationName;
    @SerializedName("organisation_code")
    @Expose
    private String organisationCode;
    @SerializedName("organisation_logo")
    @Expose
    private String organisationLogo;

    public Integer getId() {
        return id;
    }

    public String getOrganisationName() {
        return organisationName;
    }

    public String getOrganisationCode() {
        return organisationCode;
    }

    public String getOrganisationLogo() {
        return organisationLogo;
    }
}
