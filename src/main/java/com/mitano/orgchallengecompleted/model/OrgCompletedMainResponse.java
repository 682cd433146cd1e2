/*
 * Reply for a completed organisation challenge, read by Gson: status and message texts, the ranked
 * rows in data, and the pool total with its per-rank prizes in current_winningpool.
 */
package com.mitano.orgchallengecompleted.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrgCompletedMainResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null, not empty, when the reply has no "data" key, so callers must check before
     * iterating.
     */
    @SerializedName("data")
    @Expose
    private List<OrgCompletedData> data = null;
    @SerializedName("current_poolprice")
    @Expose
    private Integer currentPoolprice;
    @SerializedName("current_winningpool")
    @Expose
    private List<OrgCompletedWinningPool> currentWinningpool = null;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<OrgCompletedData> getData() {
        return data;
    }

    public Integer getCurrentPoolprice() {
        return currentPoolprice;
    }

    public List<OrgCompletedWinningPool> getCurrentWinningpool() {
        return currentWinningpool;
    }
}
