/*
 * Gson reply that holds a status and a list of GuestUserHistorySubResponse rows under the response
 * key.
 */
package com.mitano.model.guestuserhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GuestUserHistoryMainResponse {
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null when response is missing from the reply, so check it before looping.
     */
    @SerializedName("response")
    @Expose
    private List<GuestUserHistorySubResponse> response = null;

    public String getStatus() {
        return status;
    }

    public List<GuestUserHistorySubResponse> getResponse() {
        return response;
    }
}
