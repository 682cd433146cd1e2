/*
 * Gson request body that reports a completed payment for a challenge. It holds the order,
 * challenge, user and transaction id, date and amount, all as strings, each with a getter and
 * setter.
 */
package com.mitano.challengejoin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentSuccessfullyRequest {

    /**
     * SerializedName gives the JSON key, which can differ from the field name. For example,
     * challengeId is sent as "challenge_id" and userid as "userid".
     */
    @SerializedName("orderId")
    @Expose
    private String orderId;

    @SerializedName("challenge_id")
    @Expose
    private String challengeId;

    @SerializedName("userid")
    @Expose
    private String userid;

    /**
     * Expose matters only when the Gson instance is built to exclude fields that lack it. Every
     * field here is marked, so all six are serialized.
     */
    @SerializedName("txnId")
    @Expose
    private String txnId;

    @SerializedName("txnDate")
    @Expose
    private String txnDate;

    /**
     * The amount is kept as a string, so its format is whatever the caller sets.
     */
    @SerializedName("txnAmount")
    @Expose
    private String txnAmount;

    public String getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public void setTxnDate(String txnDate) {
        this.txnDate = txnDate;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public void setTxnAmount(String txnAmount) {
        this.txnAmount = txnAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
