/*
 * Gson reply that wraps a status and the list of EcomHistoryData entries found under the data key.
 */
package com.mitano.model.ecommercehistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EcomHistoryMainResponse {
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Stays null when the reply has no data key, so check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<EcomHistoryData> data = null;

    public String getStatus() {
        return status;
    }

    public List<EcomHistoryData> getData() {
        return data;
    }
}
