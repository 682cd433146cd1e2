/*
 * Gson-mapped top-level reply pairing a status string with the WalletHistoryData entries found
 * under winnerList.
 */
package com.mitano.model.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WalletHistoryMainResponse {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Starts null and stays null when the JSON has no winnerList key, so callers must check before
     * iterating.
     */
    @SerializedName("winnerList")
    @Expose
    private List<WalletHistoryData> winnerList = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<WalletHistoryData> getWinnerList() {
        return winnerList;
    }

    public void setWinnerList(List<WalletHistoryData> winnerList) {
        this.winnerList = winnerList;
    }

}
