/*
 * Gson maps the amount, text, trans_id and date keys of a spend reply into four strings that
 * callers read through getters.
 */
package com.mitano.model.incentive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Receipt of one incentive spend. It reaches the receipt screen as a Serializable Intent extra.
 */
public class SpendAmountData implements Serializable {
    /**
     * amount is a String, so it shows exactly as the reply sent it; parse it before doing any
     * arithmetic.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("trans_id")
    @Expose
    private String transId;
    @SerializedName("date")
    @Expose
    private String date;

    public String getAmount() {
        return amount;
    }

    public String getText() {
        return text;
    }

    public String getTransId() {
        return transId;
    }

    public String getDate() {
        return date;
    }
}
