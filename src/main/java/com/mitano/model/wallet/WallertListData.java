/*
 * Gson-mapped nested object with three string values (leagueamount, incentivebalance,
 * incentiveenable), reached through the data field of WalletListMainRespomse. All three stay
 * strings exactly as the JSON supplies them, so any numeric or on/off reading of them has to be
 * done by whoever consumes this object.
 */
package com.mitano.model.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WallertListData {

    @SerializedName("leagueamount")
    @Expose
    private String leagueamount;
    @SerializedName("incentivebalance")
    @Expose
    private String incentivebalance;
    @SerializedName("incentiveenable")
    @Expose
    private String incentiveenable;

    public String getLeagueamount() {
        return leagueamount;
    }

    public void setLeagueamount(String leagueamount) {
        this.leagueamount = leagueamount;
    }

    public String getIncentivebalance() {
        return incentivebalance;
    }

    public void setIncentivebalance(String incentivebalance) {
        this.incentivebalance = incentivebalance;
    }

    public String getIncentiveenable() {
        return incentiveenable;
    }

    public void setIncentiveenable(String incentiveenable) {
        this.incentiveenable = incentiveenable;
    }

}
