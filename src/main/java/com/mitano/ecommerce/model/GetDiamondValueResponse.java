/*
 * Gson model of the diamond value reply: status, message and a list of GetDiamondValueData entries
 * under "data". The list is null when that key is missing.
 */
package com.mitano.ecommerce.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetDiamondValueResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<GetDiamondValueData> data = null;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public List<GetDiamondValueData> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
