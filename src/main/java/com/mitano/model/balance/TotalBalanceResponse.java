/*
 * Reply carrying a status, a message and the balance. The amount arrives as a string, so code that
 * computes with it must parse it first; a missing key leaves it null.
 */
package com.mitano.model.balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TotalBalanceResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("msg")
    @Expose
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }

    public String getMsg() {
        return msg;
    }
}
