/*
 * Request body for a leaderboard query by organisation_id, imei and userid.
 */
package com.mitano.model.leaderboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaderBoardMainRequest {
    /**
     * organisation_id is a String here but an Integer in LeagueMainRequest and HistoryRequestMain,
     * so this request sends the same key as a JSON string.
     */
    @SerializedName("organisation_id")
    @Expose
    private String organisationId;
    @SerializedName("imei")
    @Expose
    private String imei;
    @SerializedName("userid")
    @Expose
    private String userid;

    public void setOrganisationId(String organisationId) {
        this.organisationId = organisationId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
