/*
 * Nested object of the join reply giving organisation id and name from the keys organisation_id
 * and organisation_name. The id is an Integer, so it can be null as well as 0.
 */
package com.mitano.model.organisation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The organisation the user now belongs to; id 0 means none.
 */
public class JoinOrganisationSubResponse {
    @SerializedName("organisation_id")
    @Expose
    private Integer organisationId;
    @SerializedName("organisation_name")
    @Expose
    private String organisationName;

    public Integer getOrganisationId() {
        return organisationId;
    }

    public String getOrganisationName() {
        return organisationName;
    }
}
