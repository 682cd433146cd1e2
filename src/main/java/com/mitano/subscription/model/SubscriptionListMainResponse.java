/*
 * Reply listing subscriptions: status, message and a list of SubscriptionListResponseData entries,
 * all filled by Gson from the keys named on each field.
 */
package com.mitano.subscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscriptionListMainResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<SubscriptionListResponseData> data = null;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    /**
     * Returns null when the reply carries no "data" array.
     */
    public List<SubscriptionListResponseData> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
