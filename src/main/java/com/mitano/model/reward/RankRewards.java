/*
 * Maps one rank to its reward amount; rank is an Integer while amount arrives as a string, not a
 * number.
 */
package com.mitano.model.reward;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RankRewards {
    @SerializedName("rank")
    @Expose
    private Integer rank;
    @SerializedName("amount")
    @Expose
    private String amount;

    public Integer getRank() {
        return rank;
    }

    public String getAmount() {
        return amount;
    }
}
