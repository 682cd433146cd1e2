/*
 * A Gson-mapped request carrying four string values (device IMEI, plan id, an "indian" flag and
 * user id) under the JSON keys shown. The @Expose tags matter only when Gson is built to exclude
 * unexposed fields.
 */
package com.mitano.subscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitiatePaytmRequest {

    @SerializedName("imei")
    @Expose
    private String imei;
    @SerializedName("planId")
    @Expose
    private String planId;
    /**
     * Kept as a String, not a boolean, so whatever text is set here is sent unchanged.
     */
    @SerializedName("indian")
    @Expose
    private String indian;
    @SerializedName("userid")
    @Expose
    private String userid;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getIndian() {
        return indian;
    }

    public void setIndian(String indian) {
        this.indian = indian;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }


}
