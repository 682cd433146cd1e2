/*
 * Maps the JSON reply for a challenge leaderboard through Gson. It holds a status and two
 * messages, the ranked entries in data, a separate userdata list, the current pool price, the
 * current winning pool entries and a winner review text. It only stores what Gson fills in, with a
 * getter and setter for each field.
 */
package com.mitano.model.activechallenges;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActiveChallengeLeaderboardMainResponse {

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
     * The lists start as null, and Gson leaves a field null when its key is missing, so callers
     * must check each list before iterating it. An empty JSON array gives an empty list instead.
     */
    @SerializedName("userdata")
    @Expose
    private List<ActiveChallengeUserData> userdata = null;
    @SerializedName("data")
    @Expose
    private List<ActiveChallengeLeaderboardData> data = null;
    /**
     * Integer rather than int, so a missing or null value reads as null, not 0.
     */
    @SerializedName("current_poolprice")
    @Expose
    private Integer currentPoolprice;

    @SerializedName("current_winningpool")
    @Expose
    private List<ActiveChallengeWinningPoolData> currentWinningpool = null;

    @SerializedName("winnerReview")
    @Expose
    private String winnerReview;

    public String getWinnerReview() {
        return winnerReview;
    }

    public void setWinnerReview(String winnerReview) {
        this.winnerReview = winnerReview;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getChallengeLeaderboardMsg() {
        return challengeLeaderboardMsg;
    }

    public void setChallengeLeaderboardMsg(String challengeLeaderboardMsg) {
        this.challengeLeaderboardMsg = challengeLeaderboardMsg;
    }

    public List<ActiveChallengeUserData> getUserdata() {
        return userdata;
    }

    public void setUserdata(List<ActiveChallengeUserData> userdata) {
        this.userdata = userdata;
    }

    public List<ActiveChallengeLeaderboardData> getData() {
        return data;
    }

    public void setData(List<ActiveChallengeLeaderboardData> data) {
        this.data = data;
    }

    public Integer getCurrentPoolprice() {
        return currentPoolprice;
    }

    public void setCurrentPoolprice(Integer currentPoolprice) {
        this.currentPoolprice = currentPoolprice;
    }

    /**
     * The getters return the stored list itself, so any change a caller makes to it also changes
     * this response.
     */
    public List<ActiveChallengeWinningPoolData> getCurrentWinningpool() {
        return currentWinningpool;
    }

    public void setCurrentWinningpool(List<ActiveChallengeWinningPoolData> currentWinningpool) {
        this.currentWinningpool = currentWinningpool;
    }
}
