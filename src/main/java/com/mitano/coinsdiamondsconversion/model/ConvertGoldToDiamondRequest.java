/*
 * Holds a gold-coin-to-diamond conversion request as three strings that Gson maps to and from the
 * JSON keys goldCoin, diamond and userid. @Expose marks each field for a Gson set up to serialize
 * only exposed fields.
 */
package com.mitano.coinsdiamondsconversion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConvertGoldToDiamondRequest {
    @SerializedName("goldCoin")
    @Expose
    private String goldCoin;
    @SerializedName("diamond")
    @Expose
    private String diamond;
    @SerializedName("userid")
    @Expose
    private String userid;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getGoldCoin() {
        return goldCoin;
    }

    public void setGoldCoin(String goldCoin) {
        this.goldCoin = goldCoin;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }
}
