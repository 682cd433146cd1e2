/*
 * Gson model for a claim request body. Each field is written under the JSON key named in its
 * SerializedName, so sTATUS goes out as "STATUS" while the others keep their own names. By default
 * Gson leaves out any field that was never set, because it is still null.
 */
package com.mitano.ecommerce.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClaimNewRequest {

    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("itemid")
    @Expose
    private String itemid;
    @SerializedName("txnid")
    @Expose
    private String txnid;
    @SerializedName("STATUS")
    @Expose
    private String sTATUS;

    public String getSTATUS() {
        return sTATUS;
    }

    public void setSTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getTxnid() {
        return txnid;
    }

    public void setTxnid(String txnid) {
        this.txnid = txnid;
    }

}
