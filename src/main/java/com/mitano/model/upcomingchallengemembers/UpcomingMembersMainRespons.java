/*
 * Gson-mapped top-level reply for an upcoming challenge's members: a status and message, a list of
 * UpcomingMembersData entries, and pool figures. The pool figures reuse ActualWinningpool from the
 * upcomingchallenges package, so that class's mapping governs both this reply and
 * UpcomingChallengeData.
 */
package com.mitano.model.upcomingchallengemembers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitano.model.upcomingchallenges.ActualWinningpool;

import java.util.List;

public class UpcomingMembersMainRespons {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Initialised to null, so when the key is absent the getter returns null rather than an empty
     * list; callers must check before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<UpcomingMembersData> data = null;

    public String getPercentage_text() {
        return percentage_text;
    }

    public void setPercentage_text(String percentage_text) {
        this.percentage_text = percentage_text;
    }

    @SerializedName("actual_poolprice")
    @Expose
    private Integer actualPoolprice;
    @SerializedName("actual_winningpool")
    @Expose
    private List<ActualWinningpool> actualWinningpool = null;
    @SerializedName("percentage_text")
    @Expose
    private String percentage_text;
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<UpcomingMembersData> getData() {
        return data;
    }

    public void setData(List<UpcomingMembersData> data) {
        this.data = data;
    }

    public Integer getActualPoolprice() {
        return actualPoolprice;
    }

    public void setActualPoolprice(Integer actualPoolprice) {
        this.actualPoolprice = actualPoolprice;
    }

    public List<ActualWinningpool> getActualWinningpool() {
        return actualWinningpool;
    }

    public void setActualWinningpool(List<ActualWinningpool> actualWinningpool) {
        this.actualWinningpool = actualWinningpool;
    }
}
