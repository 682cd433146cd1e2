/*
 * Request body with only userid, here an Integer sent as a JSON number.
 */
package com.mitano.model.upcomingchallenges;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpcomingChallengeRequest {
    @SerializedName("userid")
    @Expose
    private Integer userid;

    public void setUserid(Integer userid) {
        this.userid = userid;
    }
}
