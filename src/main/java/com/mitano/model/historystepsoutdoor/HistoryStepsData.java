/*
 * Maps one row of a steps-and-points history from JSON: ids for the row, the user and the
 * organisation, a points value with its type, a reference id, a logged-in flag, two timestamps and
 * per-activity step counts. Every field is a boxed Integer or a String, so Gson leaves absent keys
 * null. Flag-like values such as isLoggedIn and status are plain numbers, not booleans. The class
 * adds no logic, so any meaning of these codes lives with the callers.
 */
package com.mitano.model.historystepsoutdoor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryStepsData {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("userid")
    @Expose
    private Integer userid;
    @SerializedName("organisation_id")
    @Expose
    private Integer organisationId;
    @SerializedName("points")
    @Expose
    private Integer points;
    @SerializedName("points_type")
    @Expose
    private Integer pointsType;
    @SerializedName("refer_to")
    @Expose
    private Integer referTo;
    /**
     * Stored as an Integer rather than a Boolean, so a JSON true or false fails to parse into it;
     * only a numeric value maps cleanly.
     */
    @SerializedName("is_loggedIn")
    @Expose
    private Integer isLoggedIn;
    /**
     * createdAt and date come from separate keys and stay raw strings; nothing here parses either
     * one into a date type.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("cyclingSteps")
    @Expose
    private Integer cyclingSteps;

    @SerializedName("joggingSteps")
    @Expose
    private Integer joggingSteps;

    /**
     * Both the field and the JSON key are capitalized "Running"; the annotation fixes the wire
     * name, so renaming the Java field would not change what Gson reads.
     */
    @SerializedName("Running")
    @Expose
    private Integer Running;

    @SerializedName("invalidSteps")
    @Expose
    private Integer invalidSteps;

    public Integer getInvalidSteps() {
        return invalidSteps;
    }

    public void setInvalidSteps(Integer invalidSteps) {
        this.invalidSteps = invalidSteps;
    }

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

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public Integer getPointsType() {
        return pointsType;
    }

    public void setPointsType(Integer pointsType) {
        this.pointsType = pointsType;
    }

    public Integer getReferTo() {
        return referTo;
    }

    public void setReferTo(Integer referTo) {
        this.referTo = referTo;
    }

    public Integer getIsLoggedIn() {
        return isLoggedIn;
    }

    public void setIsLoggedIn(Integer isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getCyclingSteps() {
        return cyclingSteps;
    }

    public void setCyclingSteps(Integer cyclingSteps) {
        this.cyclingSteps = cyclingSteps;
    }

    public Integer getJoggingSteps() {
        return joggingSteps;
    }

    public void setJoggingSteps(Integer joggingSteps) {
        this.joggingSteps = joggingSteps;
    }

    public Integer getRunning() {
        return Running;
    }

    /**
     * Assigns without this. because the lowercase parameter does not shadow the capitalized field.
     */
    public void setRunning(Integer running) {
        Running = running;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
