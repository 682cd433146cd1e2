/*
 * Top-level wrapper that Gson fills from a JSON response: a status string plus the list under the
 * key "sevendays", whose elements are WeekGoogleFitSubResponse rows.
 */
package com.mitano.model.googlefit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeekGoogleFitMainResponse {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Stays null, not empty, when the key is absent or null, so callers must check for null before
     * iterating.
     */
    @SerializedName("sevendays")
    @Expose
    private List<WeekGoogleFitSubResponse> sevendays = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<WeekGoogleFitSubResponse> getSevendays() {
        return sevendays;
    }

    public void setSevendays(List<WeekGoogleFitSubResponse> sevendays) {
        this.sevendays = sevendays;
    }
}
