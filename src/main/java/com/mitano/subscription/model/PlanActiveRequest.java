/*
 * Request body for activating a plan, filled through the setters and serialized by Gson. Each
 * field is written under its @SerializedName key, so order_id, subs_id and txn_id go out with
 * exactly those snake_case names. There are no getters, so the values leave only through
 * serialization.
 */
package com.mitano.subscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlanActiveRequest {
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("planId")
    @Expose
    private String planId;
    @SerializedName("indian")
    @Expose
    private String indian;
    @SerializedName("order_id")
    @Expose
    private String order_id;
    @SerializedName("subs_id")
    @Expose
    private String subs_id;
    @SerializedName("txn_id")
    @Expose
    private String txn_id;
    /**
     * Sent as plain text, and whatever the caller sets goes out unchanged.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setIndian(String indian) {
        this.indian = indian;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setSubs_id(String subs_id) {
        this.subs_id = subs_id;
    }

    public void setTxn_id(String txn_id) {
        this.txn_id = txn_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
