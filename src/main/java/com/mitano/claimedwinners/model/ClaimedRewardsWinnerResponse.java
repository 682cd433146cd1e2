/*
 * Gson model of the claimed-winners reply: a status string and the list of winners under "data".
 * The list stays null when that key is missing.
 */
package com.mitano.claimedwinners.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClaimedRewardsWinnerResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<ClaimedRewardsWinnerData> data = null;

    public String getStatus() {
        return status;
    }

    public List<ClaimedRewardsWinnerData> getData() {
        return data;
    }
}
