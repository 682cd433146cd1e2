/*
 * Gson model for the whole leaderboard reply: a status, a showrank string, several lists of
 * entries and a message string for each section. Every list starts null and stays null when its
 * key is absent, so screens must check each list before use. The main board and the prize list
 * both hold GlobalLeaderboard, so a change to that class changes how both of them parse.
 */
package com.mitano.model.leaderboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaderMainResponse {
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Kept as the raw string from the JSON; this class does not turn it into a boolean or a
     * number.
     */
    @SerializedName("showrank")
    @Expose
    private String showrank;
    @SerializedName("globalLeaderboard")
    @Expose
    private List<GlobalLeaderboard> globalLeaderboard = null;
    /**
     * Entries are GlobalLeaderboardUserData, a different type from the board rows, read from
     * "userdata".
     */
    @SerializedName("userdata")
    @Expose
    private List<GlobalLeaderboardUserData> userdata = null;
    /**
     * Same element type as globalLeaderboard but filled from its own key, so the two lists are
     * parsed independently and may differ in length.
     */
    @SerializedName("globalLeaderboardPrize")
    @Expose
    private List<GlobalLeaderboard> globalLeaderboardPrize = null;
    /**
     * Read from "winnerList"; winnerMsg below is a separate string field and is not derived from
     * this list.
     */
    @SerializedName("winnerList")
    @Expose
    private List<WinnersLeaderboard> winnerList = null;
    @SerializedName("winnerMsg")
    @Expose
    private String winnerMsg;
    /**
     * Section messages are plain strings read from their own keys and do not depend on whether the
     * matching list is null or empty.
     */
    @SerializedName("globalLeaderboardMsg")
    @Expose
    private String globalLeaderboardMsg;
    private List<OrganisationLeaderboard> organisationLeaderboard = null;
    @SerializedName("organisationLeaderboardMsg")
    @Expose
    private String organisationLeaderboardMsg;

    public List<GlobalLeaderboardUserData> getUserdata() {
        return userdata;
    }

    public void setUserdata(List<GlobalLeaderboardUserData> userdata) {
        this.userdata = userdata;
    }

    public List<GlobalLeaderboard> getGlobalLeaderboardPrize() {
        return globalLeaderboardPrize;
    }

    public void setGlobalLeaderboardPrize(List<GlobalLeaderboard> globalLeaderboardPrize) {
        this.globalLeaderboardPrize = globalLeaderboardPrize;
    }

    public List<WinnersLeaderboard> getWinnerList() {
        return winnerList;
    }

    public void setWinnerList(List<WinnersLeaderboard> winnerList) {
        this.winnerList = winnerList;
    }

    public String getWinnerMsg() {
        return winnerMsg;
    }

    public void setWinnerMsg(String winnerMsg) {
        this.winnerMsg = winnerMsg;
    }

    public String getShowrank() {
        return showrank;
    }

    public void setShowrank(String showrank) {
        this.showrank = showrank;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<GlobalLeaderboard> getGlobalLeaderboard() {
        return globalLeaderboard;
    }

    public void setGlobalLeaderboard(List<GlobalLeaderboard> globalLeaderboard) {
        this.globalLeaderboard = globalLeaderboard;
    }

    public List<OrganisationLeaderboard> getOrganisationLeaderboard() {
        return organisationLeaderboard;
    }

    public void setOrganisationLeaderboard(List<OrganisationLeaderboard> organisationLeaderboard) {
        this.organisationLeaderboard = organisationLeaderboard;
    }

    public String getGlobalLeaderboardMsg() {
        return globalLeaderboardMsg;
    }

    public void setGlobalLeaderboardMsg(String globalLeaderboardMsg) {
        this.globalLeaderboardMsg = globalLeaderboardMsg;
    }

    public String getOrganisationLeaderboardMsg() {
        return organisationLeaderboardMsg;
    }

    public void setOrganisationLeaderboardMsg(String organisationLeaderboardMsg) {
        this.organisationLeaderboardMsg = organisationLeaderboardMsg;
    }
}
