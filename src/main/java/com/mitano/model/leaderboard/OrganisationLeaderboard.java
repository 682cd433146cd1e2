/*
 * One row of an organisation leaderboard: rank, name, total points, profile image, gender and
 * userid, all read through getters.
 */
package com.mitano.model.leaderboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrganisationLeaderboard {
    /**
     * rank, totalpoints and userid are Integers, so a missing key gives null, and unboxing that
     * null to int throws NullPointerException.
     */
    @SerializedName("rank")
    @Expose
    private Integer rank;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("totalpoints")
    @Expose
    private Integer totalpoints;
    /**
     * The profileImg key is camelCase in the JSON, unlike the snake_case keys elsewhere; it has to
     * match the reply exactly.
     */
    @SerializedName("profileImg")
    @Expose
    private String profileImg;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("userid")
    @Expose
    private Integer userid;

    public Integer getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public Integer getTotalpoints() {
        return totalpoints;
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
