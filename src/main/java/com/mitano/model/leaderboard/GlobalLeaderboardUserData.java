package com.mitano.model.leaderboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's own row in a leaderboard reply; only the rank is read.
 */
public class GlobalLeaderboardUserData {
    @SerializedName("rank")
    @Expose
    private Integer rank;

    public Integer getRank() {
        return rank;
    }
}
