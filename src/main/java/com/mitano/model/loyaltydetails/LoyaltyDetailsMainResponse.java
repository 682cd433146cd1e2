/*
 * Reply holding a list of LoyaltyDetailsData under data and a string visit; data stays null when
 * the JSON has no data key, so a caller must check it before iterating.
 */
package com.mitano.model.loyaltydetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoyaltyDetailsMainResponse {
    @SerializedName("data")
    @Expose
    private List<LoyaltyDetailsData> data = null;
    @SerializedName("visit")
    @Expose
    private String visit;

    public List<LoyaltyDetailsData> getData() {
        return data;
    }

    public String getVisit() {
        return visit;
    }
}
