/*
 * One winner row with name, amount, profile image, gender and userid.
 */
package com.mitano.model.leaderboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WinnersLeaderboard {
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * amount is a Double, so a JSON number such as 12.5 keeps its fraction; formatting it for
     * display is left to the caller.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("profileImg")
    @Expose
    private String profileImg;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("userid")
    @Expose
    private Integer userid;

    public String getName() {
        return name;
    }

    public Double getAmount() {
        return amount;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public String getGender() {
        return gender;
    }

    public Integer getUserid() {
        return userid;
    }
}
