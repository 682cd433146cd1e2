/*
 * One hygiene image entry, whose "images" value Gson reads as a single String.
 */
package com.mitano.loyalty.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetHygieneImagesData {
    @SerializedName("images")
    @Expose
    private String images;

    public String getImages() {
        return images;
    }
}
