/*
 * Gson-mapped winners reply carrying a status string, a winnerMsg text and a list of WinnerData
 * records under winnerList.
 */
package com.mitano.model.winners;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WinnersMainResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("winnerMsg")
    @Expose
    private String winnerMsg;
    /**
     * Initialised to null and left null when the key is absent; an empty JSON array gives an empty
     * list instead.
     */
    @SerializedName("winnerList")
    @Expose
    private List<WinnerData> winnerList = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWinnerMsg() {
        return winnerMsg;
    }

    public void setWinnerMsg(String winnerMsg) {
        this.winnerMsg = winnerMsg;
    }

    public List<WinnerData> getWinnerList() {
        return winnerList;
    }

    public void setWinnerList(List<WinnerData> winnerList) {
        this.winnerList = winnerList;
    }

}
