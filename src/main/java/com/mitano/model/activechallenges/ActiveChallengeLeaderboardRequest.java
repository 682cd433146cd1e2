/*
 * Request body naming a challenge and a user, written as "challenge_id" and "userid" strings. Each
 * field stays null until its setter is called.
 */
package com.mitano.model.activechallenges;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActiveChallengeLeaderboardRequest {
    @SerializedName("challenge_id")
    @Expose
    private String challengeId;
    @SerializedName("userid")
    @Expose
    private String userid;

    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
