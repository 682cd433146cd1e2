/*
 * Gson model for one spend entry, holding the amount spent and its date as raw strings under the
 * "spendamount" and "spenddate" keys; any parsing of the amount or date is left to the caller.
 */
package com.mitano.model.incentive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IncentiveSpendData {
    @SerializedName("spendamount")
    @Expose
    private String spendamount;
    @SerializedName("spenddate")
    @Expose
    private String spenddate;

    public String getSpendamount() {
        return spendamount;
    }

    public void setSpendamount(String spendamount) {
        this.spendamount = spendamount;
    }

    public String getSpenddate() {
        return spenddate;
    }

    public void setSpenddate(String spenddate) {
        this.spenddate = spenddate;
    }
}
