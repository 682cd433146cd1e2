/*
 * Reply listing VideoAdData entries under "result_total", with a status and a message. The list is
 * null, not empty, when the key is missing, so a caller must check for null before iterating.
 */
package com.mitano.model.bonus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoAdResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result_total")
    @Expose
    private List<VideoAdData> resultTotal = null;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public List<VideoAdData> getResultTotal() {
        return resultTotal;
    }

    public String getMessage() {
        return message;
    }
}
