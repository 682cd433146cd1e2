/*
 * Feedback body with the user id plus "payout" and "interested" strings, sent exactly as set. The
 * JSON keys come from SerializedName, so renaming a Java field does not change them.
 */
package com.mitano.model.challengefeedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChallengeFeedbackRequest {
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("payout")
    @Expose
    private String payout;
    @SerializedName("interested")
    @Expose
    private String interested;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setPayout(String payout) {
        this.payout = payout;
    }

    public void setInterested(String interested) {
        this.interested = interested;
    }
}
