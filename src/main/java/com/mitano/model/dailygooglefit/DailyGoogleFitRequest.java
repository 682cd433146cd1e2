/*
 * Request body that Gson serialises to report a user's step count for a date, together with the
 * organisation id, a device identifier and a manual value. All fields are boxed, so any left unset
 * stay null. By default Gson leaves null fields out of the JSON unless its instance is configured
 * to serialise nulls.
 */
package com.mitano.model.dailygooglefit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DailyGoogleFitRequest {

    @SerializedName("userid")
    @Expose
    private Integer userid;
    @SerializedName("organisation_id")
    @Expose
    private Integer organisationId;
    /**
     * The keys CurrentDate and StepCount are capitalised, unlike the rest, and Gson matches keys
     * exactly, so their case must stay as written.
     */
    @SerializedName("CurrentDate")
    @Expose
    private String currentDate;
    @SerializedName("StepCount")
    @Expose
    private Integer stepCount;
    @SerializedName("imei")
    @Expose
    private String imei;
    /**
     * Serialised under the key manualEntry, while the field and its accessors use the name
     * manualSteps.
     */
    @SerializedName("manualEntry")
    @Expose
    private Integer manualSteps;

    public Integer getManualSteps() {
        return manualSteps;
    }

    public void setManualSteps(Integer manualSteps) {
        this.manualSteps = manualSteps;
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

}
