package com.mitano.model.loyaltylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the restaurant list request: status and message as strings, the restaurants under data
 * and the user's per-restaurant visit counts under visit. Both lists stay null when their key is
 * absent from the JSON.
 */
public class LoyaltyListMainResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<LoyaltyListData> data = null;
    @SerializedName("visit")
    @Expose
    private List<RestaurantUserVisit> visit = null;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public List<LoyaltyListData> getData() {
        return data;
    }

    public List<RestaurantUserVisit> getVisit() {
        return visit;
    }

    public String getMessage() {
        return message;
    }
}
