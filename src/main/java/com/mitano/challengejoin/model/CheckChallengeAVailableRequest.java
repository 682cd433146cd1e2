/*
 * Request body that Gson writes with the keys userid and challenge_id; a field not set through its
 * setter stays null.
 */
package com.mitano.challengejoin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckChallengeAVailableRequest {
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("challenge_id")
    @Expose
    private String challengeid;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setChallengeid(String challengeid) {
        this.challengeid = challengeid;
    }
}
