/*
 * Top-level reply of the subscription details call: a status text plus a list of
 * GetSubscriptionDetailsData entries filled by Gson.
 */
package com.mitano.subscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetSubscriptionDetailsResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<GetSubscriptionDetailsData> data = null;

    public String getStatus() {
        return status;
    }

    /**
     * Null when the reply has no "data" key, so check before iterating.
     */
    public List<GetSubscriptionDetailsData> getData() {
        return data;
    }
}
