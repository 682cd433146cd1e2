/*
 * One reward entry read from JSON with an image string and a url string; both are read-only after
 * parsing.
 */
package com.mitano.model.reward;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrgnisationRewardList {
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("url")
    @Expose
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
