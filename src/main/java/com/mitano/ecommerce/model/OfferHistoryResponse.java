/*
 * Gson model of the offer history reply: a status string and the claimed offers under "data". The
 * list is null when that key is missing.
 */
package com.mitano.ecommerce.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferHistoryResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<OfferHistoryData> data = null;

    public String getStatus() {
        return status;
    }

    public List<OfferHistoryData> getData() {
        return data;
    }
}
