/*
 * Claimed-money entry that Gson fills from the keys gender, profileImg, name and amount; absent
 * keys leave their fields null.
 */
package com.mitano.claimedwinners.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClaimedMoneyData {
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("profileImg")
    @Expose
    private String profileImg;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Boxed, so an absent amount stays null, and unboxing it to a double then throws
     * NullPointerException.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;

    public String getGender() {
        return gender;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public String getName() {
        return name;
    }

    public Double getAmount() {
        return amount;
    }
}
