/*
 * Gson model for the earned-incentive reply: a status string, the total earned as text, and the
 * list of IncentiveEarnedData entries under the "data" key.
 */
package com.mitano.model.incentive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IncentiveEarnedResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("totalearn")
    @Expose
    private String totalearn;
    /**
     * Starts null and stays null if the reply has no "data" key, so check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<IncentiveEarnedData> data = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<IncentiveEarnedData> getData() {
        return data;
    }

    public void setData(List<IncentiveEarnedData> data) {
        this.data = data;
    }

    public String getTotalearn() {
        return totalearn;
    }

    public void setTotalearn(String totalearn) {
        this.totalearn = totalearn;
    }
}
