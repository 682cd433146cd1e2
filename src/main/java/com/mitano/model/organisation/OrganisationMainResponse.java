/*
 * Reply listing organisations: status, msg and a list of OrganisationSubResponse under response.
 * Unlike the join reply, response here is a JSON array, and it stays null when the key is absent.
 */
package com.mitano.model.organisation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrganisationMainResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private List<OrganisationSubResponse> response = null;
    @SerializedName("msg")
    @Expose
    private String msg;

    public String getStatus() {
        return status;
    }

    public List<OrganisationSubResponse> getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }
}
