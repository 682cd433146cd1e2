/*
 * Gson model for the spend reply, built like the earned reply: a status, the total spent under
 * "totalspend", and a list of IncentiveSpendData entries under "data".
 */
package com.mitano.model.incentive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IncentiveSpendResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("totalspend")
    @Expose
    private String totalspend;
    /**
     * Null until Gson fills it; a reply without a "data" key leaves it null rather than an empty
     * list.
     */
    @SerializedName("data")
    @Expose
    private List<IncentiveSpendData> data = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<IncentiveSpendData> getData() {
        return data;
    }

    public void setData(List<IncentiveSpendData> data) {
        this.data = data;
    }

    public String getTotalspend() {
        return totalspend;
    }

    public void setTotalspend(String totalspend) {
        this.totalspend = totalspend;
    }

}
