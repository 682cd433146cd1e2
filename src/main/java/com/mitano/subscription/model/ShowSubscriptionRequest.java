/*
 * Request body filled through setters and serialized by Gson. It carries the user's userid, imei,
 * mobile and name together with the chosen planId and plan_amount. Every value is a String, so
 * numbers such as the amount must be turned into text by the caller.
 */
package com.mitano.subscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShowSubscriptionRequest {
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("imei")
    @Expose
    private String imei;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The key "ineterest" is what the server receives, and renaming it here changes the JSON that
     * is sent.
     */
    @SerializedName("ineterest")
    @Expose
    private String ineterest;
    @SerializedName("plan_amount")
    @Expose
    private String planAmount;
    @SerializedName("planId")
    @Expose
    private String planId;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIneterest(String ineterest) {
        this.ineterest = ineterest;
    }

    public void setPlanAmount(String planAmount) {
        this.planAmount = planAmount;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }
}
