package com.mitano.model.upcomingchallenges;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One prize of a challenge's winning pool. Serializable because UpcomingChallengeData, which
 * holds a list of these, travels in an Intent.
 */
public class ActualWinningpool implements Serializable {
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
