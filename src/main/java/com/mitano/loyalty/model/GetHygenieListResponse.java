/*
 * Reply holding only the "status" string. Gson skips any other keys in the JSON.
 */
package com.mitano.loyalty.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetHygenieListResponse {
    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }
}
