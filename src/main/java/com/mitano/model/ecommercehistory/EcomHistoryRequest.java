/*
 * Request body that sends a user id and a status string as userid and status; the setters fill the
 * fields and Gson serializes them.
 */
package com.mitano.model.ecommercehistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EcomHistoryRequest {
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("status")
    @Expose
    private String status;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
