/*
 * Gson reply that pairs a status string with a GuesttUserSubResponse read from the response key;
 * that object is null if the key is absent.
 */
package com.mitano.model.getuserpoint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GuesttUserMainResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private GuesttUserSubResponse response;

    public String getStatus() {
        return status;
    }

    public GuesttUserSubResponse getResponse() {
        return response;
    }
}
