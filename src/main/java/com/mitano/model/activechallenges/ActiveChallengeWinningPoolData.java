/*
 * One row of a winning pool: an Integer rank and its price, kept as the raw JSON string. Either
 * one is null when its key is absent.
 */
package com.mitano.model.activechallenges;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActiveChallengeWinningPoolData {
    @SerializedName("rank")
    @Expose
    private Integer rank;
    @SerializedName("price")
    @Expose
    private String price;

    public Integer getRank() {
        return rank;
    }

    public String getPrice() {
        return price;
    }
}
