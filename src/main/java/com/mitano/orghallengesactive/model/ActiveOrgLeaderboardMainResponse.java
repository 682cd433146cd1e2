/*
 * Leaderboard reply for an active organisation challenge, read by Gson: status and message texts
 * plus challengeLeaderboardMsg, ranked ActiveOrgLeaderboardData rows, and the pool total with its
 * ActiveOrgWinningPool tiers.
 */
package com.mitano.orghallengesactive.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitano.model.activechallenges.ActiveChallengeUserData;

import java.util.List;

public class ActiveOrgLeaderboardMainResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("challengeLeaderboardMsg")
    @Expose
    private String challengeLeaderboardMsg;
    /**
     * Typed with ActiveChallengeUserData from the general active-challenge package, so any change
     * to that class also changes how this key is read.
     */
    @SerializedName("userdata")
    @Expose
    private List<ActiveChallengeUserData> userdata = null;
    @SerializedName("data")
    @Expose
    private List<ActiveOrgLeaderboardData> data = null;
    /**
     * Boxed Integer that is null when the key is absent, so unboxing it directly would throw a
     * NullPointerException.
     */
    @SerializedName("current_poolprice")
    @Expose
    private Integer currentPoolprice;
    @SerializedName("current_winningpool")
    @Expose
    private List<ActiveOrgWinningPool> currentWinningpool = null;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getChallengeLeaderboardMsg() {
        return challengeLeaderboardMsg;
    }

    public List<ActiveChallengeUserData> getUserdata() {
        return userdata;
    }

    public List<ActiveOrgLeaderboardData> getData() {
        return data;
    }

    public Integer getCurrentPoolprice() {
        return currentPoolprice;
    }

    public List<ActiveOrgWinningPool> getCurrentWinningpool() {
        return currentWinningpool;
    }
}
