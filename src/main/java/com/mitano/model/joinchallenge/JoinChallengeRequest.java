/*
 * Gson model carrying a user id, a challenge id and a payout, all as strings.
 */
package com.mitano.model.joinchallenge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JoinChallengeRequest {
    @SerializedName("userid")
    @Expose
    private String userid;
    /**
     * The Java field is challengeid but the JSON key is "challenge_id"; renaming the field or its
     * accessors leaves the wire key unchanged, and only editing the annotation changes it.
     */
    @SerializedName("challenge_id")
    @Expose
    private String challengeid;

    @SerializedName("payout")
    @Expose
    private String payout;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getChallengeid() {
        return challengeid;
    }

    public void setChallengeid(String challengeid) {
        this.challengeid = challengeid;
    }

    public String getPayout() {
        return payout;
    }


    public void setPayout(String payout) {
        this.payout = payout;
    }
}
