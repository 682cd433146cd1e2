/*
 * Holds one step-count record for a user as a Gson-mapped object, whose fields are written to and
 * read from JSON under the keys named in each @SerializedName. Callers fill it through the setters
 * and hand it to Gson. Nothing here checks or converts values, so every field stays null until
 * set, and Gson's default output leaves a null field out.
 */
package com.mitano.model.stepcount.mainuser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StepCountUserRequest {

    @SerializedName("userid")
    @Expose
    private String userid;
    /**
     * The only non-String field, so Gson writes it as a JSON number, while the counts, times and
     * totals below go out as quoted strings, e.g. stepscount "1200" rather than 1200.
     */
    @SerializedName("organisation_id")
    @Expose
    private Integer organisationId;
    @SerializedName("stepscount")
    @Expose
    private String stepscount;
    @SerializedName("realstp")
    @Expose
    private String realstp;
    @SerializedName("starttime")
    @Expose
    private String starttime;
    @SerializedName("endtime")
    @Expose
    private String endtime;
    @SerializedName("seconds")
    @Expose
    private String seconds;
    @SerializedName("imei")
    @Expose
    private String imei;
    @SerializedName("total_distance")
    @Expose
    private String totalDistance;
    @SerializedName("total_calorie")
    @Expose
    private String totalCalorie;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getStepscount() {
        return stepscount;
    }

    public void setStepscount(String stepscount) {
        this.stepscount = stepscount;
    }

    public Integer getOrganisationId() {
        return organisationId;
    }

    public void setOrganisationId(Integer organisationId) {
        this.organisationId = organisationId;
    }

    public String getRealstp() {
        return realstp;
    }

    public void setRealstp(String realstp) {
        this.realstp = realstp;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getSeconds() {
        return seconds;
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(String totalDistance) {
        this.totalDistance = totalDistance;
    }

    public String getTotalCalorie() {
        return totalCalorie;
    }

    public void setTotalCalorie(String totalCalorie) {
        this.totalCalorie = totalCalorie;
    }
}
