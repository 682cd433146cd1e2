/*
 * Builds an outgoing JSON body that Gson serializes from these fields. It holds a date string, a
 * step count with cycling, running, invalid and unkonowPoint counts, an imei string, a
 * manual-entry string, a user id and an organisation id. Values are set through the setters. Under
 * Gson's default settings, any field left null is omitted from the output rather than written as
 * null.
 */
package com.mitano.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewStepsPointsRequest {

    @SerializedName("CurrentDate")
    @Expose
    private String currentDate;

    @SerializedName("StepCount")
    @Expose
    private Integer stepCount;

    @SerializedName("imei")
    @Expose
    private String imei;

    @SerializedName("manualEntry")
    @Expose
    private String manualEntry;

    @SerializedName("cyclingSteps")
    @Expose
    private Integer cyclingSteps;

    /**
     * Serialized under the capitalized key "Running"; the setter assigns without this. because its
     * lowercase parameter does not shadow the field.
     */
    @SerializedName("Running")
    @Expose
    private Integer Running;

    /**
     * The Java name invalidPoint differs from the wire key "invalidSteps", so the JSON carries
     * "invalidSteps". The field can be renamed freely, but changing the annotation changes the
     * request format.
     */
    @SerializedName("invalidSteps")
    @Expose
    private Integer invalidPoint;

    /**
     * A String here, so it is written as a quoted JSON value, while organisation_id below is an
     * Integer and goes out as a bare number.
     */
    @SerializedName("userid")
    @Expose
    private String userid;

    @SerializedName("organisation_id")
    @Expose
    private Integer organisationId;
    @SerializedName("unkonowPoint")
    @Expose
    private Integer unkonowPoint;

    public Integer getUnkonowPoint() {
        return unkonowPoint;
    }

    public void setUnkonowPoint(Integer unkonowPoint) {
        this.unkonowPoint = unkonowPoint;
    }


    public Integer getInvalidPoint() {
        return invalidPoint;
    }

    public void setInvalidPoint(Integer invalidPoint) {
        this.invalidPoint = invalidPoint;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public Integer getOrganisationId() {
        return organisationId;
    }

    public void setOrganisationId(Integer organisationId) {
        this.organisationId = organisationId;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public Integer getStepCount() {
        return stepCount;
    }

    public void setStepCount(Integer stepCount) {
        this.stepCount = stepCount;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getManualEntry() {
        return manualEntry;
    }

    public void setManualEntry(String manualEntry) {
        this.manualEntry = manualEntry;
    }

    public Integer getCyclingSteps() {
        return cyclingSteps;
    }

    public void setCyclingSteps(Integer cyclingSteps) {
        this.cyclingSteps = cyclingSteps;
    }

    public Integer getRunning() {
        return Running;
    }

    public void setRunning(Integer running) {
        Running = running;
    }
}
