/*
 * Reply to joining an organisation: a status, a message under msg and a nested
 * JoinOrganisationSubResponse object under response, which is null if the JSON lacks that key.
 */
package com.mitano.model.organisation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JoinOrganisationMainResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private JoinOrganisationSubResponse response;
    @SerializedName("msg")
    @Expose
    private String msg;

    public String getStatus() {
        return status;
    }

    public JoinOrganisationSubResponse getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }
}
