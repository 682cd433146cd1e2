/*
 * Gson reply with a status and a list of HistorySubResponse entries.
 */
package com.mitano.model.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryInfoMainResponse {
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null, not an empty list, when the reply lacks response, so check it before iterating.
     */
    @SerializedName("response")
    @Expose
    private List<HistorySubResponse> response = null;

    public String getStatus() {
        return status;
    }

    public List<HistorySubResponse> getResponse() {
        return response;
    }
}
