package com.mitano.coinsdiamondsconversion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One coin or diamond movement: points turned into coins, a conversion or a claim. A negative
 * amount is taken from the balance.
 */
public class CoinHistoryData {
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public Double getAmount() {
        return amount;
    }

    public String getText() {
        return text;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
