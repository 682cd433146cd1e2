/*
 * Describes one element of the "sevendays" list in WeekGoogleFitMainResponse. Gson maps each JSON
 * key to a boxed field, so any key the server leaves out leaves that field null. Each row carries
 * ids for the row, the user and the organisation, along with a step count and a date string.
 */
package com.mitano.model.googlefit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeekGoogleFitSubResponse {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("userid")
    @Expose
    private Integer userid;
    @SerializedName("organisation_id")
    @Expose
    private Integer organisationId;
    /**
     * The wire key is spelled "stepsount", the same as in WeekGoogleFitData; the annotation
     * string, not the field name, decides the mapping.
     */
    @SerializedName("stepsount")
    @Expose
    private Integer stepsount;
    @SerializedName("date")
    @Expose
    private String date;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public Integer getOrganisationId() {
        return organisationId;
    }

    public void setOrganisationId(Integer organisationId) {
        this.organisationId = organisationId;
    }

    public Integer getStepsount() {
        return stepsount;
    }

    public void setStepsount(Integer stepsount) {
        this.stepsount = stepsount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
