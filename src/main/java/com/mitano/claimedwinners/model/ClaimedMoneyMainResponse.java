/*
 * Holds the parsed reply for a claimed-winners request: a status string, a list of
 * ClaimedMoneyData entries and a "from" value. Gson fills each field from the JSON key named in
 * its @SerializedName, and callers read and write the fields through plain getters and setters.
 */
package com.mitano.claimedwinners.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClaimedMoneyMainResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("winnerList")
    @Expose
    private List<ClaimedMoneyData> winnerList = null;
    @SerializedName("from")
    @Expose
    private String from;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ClaimedMoneyData> getWinnerList() {
        return winnerList;
    }

    public void setWinnerList(List<ClaimedMoneyData> winnerList) {
        this.winnerList = winnerList;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

}
