/*
 * Maps a JSON response carrying point totals for a user: global, outdoor, per-organisation and
 * reward points, plus a reward string. All the numbers are boxed Integers, so Gson leaves any
 * missing key as null and callers must check before unboxing.
 */
package com.mitano.model.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddWalkSubResponse {

    @SerializedName("userid")
    @Expose
    private Integer userid;
    /**
     * Gson reads these keys into Integer, so a JSON number with a fractional part such as 12.5
     * makes parsing fail instead of being truncated.
     */
    @SerializedName("globalPoints")
    @Expose
    private Integer globalPoints;
    @SerializedName("outdoorpoint")
    @Expose
    private Integer outdoorpoint;
    @SerializedName("pointsInOrganisation")
    @Expose
    private Integer pointsInOrganisation;
    @SerializedName("rewardPoint")
    @Expose
    private Integer rewardPoint;
    /**
     * Unlike the point fields this is a String, so Gson accepts either a JSON string or a bare
     * number here and stores it as text.
     */
    @SerializedName("reward")
    @Expose
    private String reward;

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public Integer getGlobalPoints() {
        return globalPoints;
    }

    public void setGlobalPoints(Integer globalPoints) {
        this.globalPoints = globalPoints;
    }

    public Integer getOutdoorpoint() {
        return outdoorpoint;
    }

    public void setOutdoorpoint(Integer outdoorpoint) {
        this.outdoorpoint = outdoorpoint;
    }

    public Integer getPointsInOrganisation() {
        return pointsInOrganisation;
    }

    public void setPointsInOrganisation(Integer pointsInOrganisation) {
        this.pointsInOrganisation = pointsInOrganisation;
    }

    public Integer getRewardPoint() {
        return rewardPoint;
    }

    public void setRewardPoint(Integer rewardPoint) {
        this.rewardPoint = rewardPoint;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
