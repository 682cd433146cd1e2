/*
 * Models the rewards response: a status string plus three lists that Gson fills from
 * "globalRewards", "organisationRewards" and "rankRewardsGlobal". Each list starts as null, so a
 * response missing a key returns null from its getter rather than an empty list.
 */
package com.mitano.model.reward;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardMainResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("globalRewards")
    @Expose
    private List<GlobalRewardList> globalRewards = null;
    @SerializedName("organisationRewards")
    @Expose
    private List<OrgnisationRewardList> organisationRewards = null;
 /**
  * The JSON key is "rankRewardsGlobal", while the field and accessors say rankRewards. Only the
  * annotation decides which key is read.
  */
 @SerializedName("rankRewardsGlobal")
    @Expose
    private List<RankRewards> rankRewards = null;

    public List<RankRewards> getRankRewards() {
        return rankRewards;
    }

    public void setRankRewards(List<RankRewards> rankRewards) {
        this.rankRewards = rankRewards;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<GlobalRewardList> getGlobalRewards() {
        return globalRewards;
    }

    public void setGlobalRewards(List<GlobalRewardList> globalRewards) {
        this.globalRewards = globalRewards;
    }

    public List<OrgnisationRewardList> getOrganisationRewards() {
        return organisationRewards;
    }

    public void setOrganisationRewards(List<OrgnisationRewardList> organisationRewards) {
        this.organisationRewards = organisationRewards;
    }

}
