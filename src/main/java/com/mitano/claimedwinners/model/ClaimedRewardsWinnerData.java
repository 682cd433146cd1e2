/*
 * Gson model of one claimed-reward winner: gender, profile image, name and product name, each read
 * from the JSON key in its @SerializedName. It has no setters, so Gson sets the values when it
 * parses a response.
 */
package com.mitano.claimedwinners.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClaimedRewardsWinnerData {
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("profileImg")
    @Expose
    private String profileImg;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("product_name")
    @Expose
    private String productName;

    public String getGender() {
        return gender;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public String getName() {
        return name;
    }

    public String getProductName() {
        return productName;
    }
}
