/*
 * Gson model of one entry in the offer history: image, offer name, description, creation time,
 * text, website, and the diamond and redeem-point values. Fields have only getters and are filled
 * when Gson parses the reply.
 */
package com.mitano.ecommerce.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfferHistoryData {
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("offer_name")
    @Expose
    private String offerName;
    /**
     * The key is read exactly as written in the annotation.
     */
    @SerializedName("discription")
    @Expose
    private String discription;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("text")
    @Expose
    private String text;
    /**
     * Boxed, so an absent key gives null instead of 0. Gson rejects a fractional JSON number such
     * as 2.5 for an Integer field, which fails the whole parse.
     */
    @SerializedName("diamonds")
    @Expose
    private Integer diamonds;
    @SerializedName("redeem_points")
    @Expose
    private Integer redeemPoints;
    @SerializedName("website")
    @Expose
    private String website;

    public String getImg() {
        return img;
    }

    public String getOfferName() {
        return offerName;
    }

    public String getDiscription() {
        return discription;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getText() {
        return text;
    }

    public Integer getDiamonds() {
        return diamonds;
    }

    public Integer getRedeemPoints() {
        return redeemPoints;
    }

    public String getWebsite() {
        return website;
    }
}
