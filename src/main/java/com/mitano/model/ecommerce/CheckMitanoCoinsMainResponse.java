/*
 * Reply holding a status, a message and a list of CheckMitanoCoinsData under "data". The list is
 * null when the key is missing, so check it before reading its size.
 */
package com.mitano.model.ecommerce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckMitanoCoinsMainResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<CheckMitanoCoinsData> data = null;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public List<CheckMitanoCoinsData> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
