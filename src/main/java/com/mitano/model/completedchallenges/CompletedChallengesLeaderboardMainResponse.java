/*
 * Leaderboard reply for a completed challenge. It holds the status and message, the ranked rows
 * under "data", the pool total under "current_poolprice" and the prizes by rank under
 * "current_winningpool". Both lists are null, not empty, when their keys are absent.
 */
package com.mitano.model.completedchallenges;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompletedChallengesLeaderboardMainResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<CompletedChallengesLeaderboardData> data = null;
    /**
     * The pool total is a boxed Integer, so a missing key gives null and unboxing it throws. A
     * non-whole JSON value makes Gson's parse fail.
     */
    @SerializedName("current_poolprice")
    @Expose
    private Integer currentPoolprice;
    @SerializedName("current_winningpool")
    @Expose
    private List<CompletedChallengesWinningPoolData> currentWinningpool = null;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CompletedChallengesLeaderboardData> getData() {
        return data;
    }

    public Integer getCurrentPoolprice() {
        return currentPoolprice;
    }

    public List<CompletedChallengesWinningPoolData> getCurrentWinningpool() {
        return currentWinningpool;
    }
}
