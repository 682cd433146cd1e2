/*
 * Gson model of the coin value reply. HistoryCoinsFragment reads its status and coinHistory, and
 * HistoryDiamondsFragment reads diamondHistory from the same reply. The numeric fields are boxed
 * Doubles, so an absent key leaves null instead of 0, and a caller must check before unboxing.
 */
package com.mitano.coinsdiamondsconversion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCoinsValueResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("value")
    @Expose
    private Double value;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("goldCoin")
    @Expose
    private Double goldCoin;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("coinHistory")
    @Expose
    private List<CoinHistoryData> coinHistory = null;
    /**
     * Stays null when the key is missing; the history fragments show their empty state in that
     * case.
     */
    @SerializedName("diamondHistory")
    @Expose
    private List<CoinHistoryData> diamondHistory = null;

    public String getStatus() {
        return status;
    }

    public Double getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    public Double getGoldCoin() {
        return goldCoin;
    }

    public String getMessage() {
        return message;
    }

    public List<CoinHistoryData> getCoinHistory() {
        return coinHistory;
    }

    public List<CoinHistoryData> getDiamondHistory() {
        return diamondHistory;
    }
}
