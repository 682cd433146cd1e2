/*
 * Reply with a status and a list of GetHygieneImagesData entries. getData returns null, not an
 * empty list, when the JSON has no "data" key.
 */
package com.mitano.loyalty.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetHygieneImagesResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<GetHygieneImagesData> data = null;

    public String getStatus() {
        return status;
    }

    public List<GetHygieneImagesData> getData() {
        return data;
    }
}
