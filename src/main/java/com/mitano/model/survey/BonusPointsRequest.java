/*
 * Bonus points request body mixing types: userid and points are Integers that serialise as JSON
 * numbers, while date, reward value, reward name and the survey value are strings.
 */
package com.mitano.model.survey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BonusPointsRequest {
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("userid")
    @Expose
    private Integer userid;
    @SerializedName("reward_value")
    @Expose
    private String rewardValue;
    @SerializedName("reward_name")
    @Expose
    private String rewardName;
    /**
     * The field surveyCPA is written under the lowercase key survey_cpa.
     */
    @SerializedName("survey_cpa")
    @Expose
    private String surveyCPA;
    @SerializedName("points")
    @Expose
    private Integer points;

    /**
     * date is free text; no format is enforced here, so it must already match what the server
     * expects.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public void setRewardValue(String rewardValue) {
        this.rewardValue = rewardValue;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public void setSurveyCPA(String surveyCPA) {
        this.surveyCPA = surveyCPA;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }
}
