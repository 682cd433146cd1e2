/*
 * Gson reply with a status and a list of HistoryStepsData items under the data key.
 */
package com.mitano.model.historystepsoutdoor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryStepsOutdoorMainResponse {
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null when data is absent from the reply, so check it before use.
     */
    @SerializedName("data")
    @Expose
    private List<HistoryStepsData> data = null;

    public String getStatus() {
        return status;
    }

    public List<HistoryStepsData> getData() {
        return data;
    }
}
