/*
 * Describes one global reward entry parsed by Gson from JSON: a rank, an organisation id, an image
 * and a url. Its getters and setters pass values through unchanged.
 */
package com.mitano.model.reward;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GlobalRewardList {

    /**
     * jsonrank is kept as a String next to the numeric rank. The two come from separate keys, and
     * nothing here keeps them in step.
     */
    @SerializedName("jsonrank")
    @Expose
    private String jsonrank;
    /**
     * Uses a boxed Integer, like organisationId, so a missing key shows up as null instead of 0.
     */
    @SerializedName("rank")
    @Expose
    private Integer rank;
    @SerializedName("organisation_id")
    @Expose
    private Integer organisationId;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("url")
    @Expose
    private String url;

    public String getJsonrank() {
        return jsonrank;
    }

    public void setJsonrank(String jsonrank) {
        this.jsonrank = jsonrank;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public Integer getOrganisationId() {
        return organisationId;
    }

    public void setOrganisationId(Integer organisationId) {
        this.organisationId = organisationId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
