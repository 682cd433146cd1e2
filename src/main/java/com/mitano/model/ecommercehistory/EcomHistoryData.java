/*
 * One entry of an e-commerce history reply as Gson maps it: product image, name and description,
 * delivery date, color, text, two integer point values and a creation time. Callers read each
 * value through its getter only.
 */
package com.mitano.model.ecommercehistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EcomHistoryData {
    @SerializedName("pro_img")
    @Expose
    private String proImg;
    @SerializedName("product_name")
    @Expose
    private String productName;
    /**
     * The JSON key is spelled pro_discription, and the field and getter keep that spelling; if the
     * key and the reply disagree in spelling, the field stays null.
     */
    @SerializedName("pro_discription")
    @Expose
    private String proDiscription;
    @SerializedName("deliver_date")
    @Expose
    private String deliver_date;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("text")
    @Expose
    private String text;
    /**
     * Integer rather than int, so an absent key reads as null; callers that unbox it must check
     * first.
     */
    @SerializedName("silver_and_gold")
    @Expose
    private Integer silverAndGold;
    @SerializedName("redeem_points")
    @Expose
    private Integer redeemPoints;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getProImg() {
        return proImg;
    }

    public String getProductName() {
        return productName;
    }

    public String getProDiscription() {
        return proDiscription;
    }

    public String getDeliver_date() {
        return deliver_date;
    }

    public String getColor() {
        return color;
    }

    public String getText() {
        return text;
    }

    public Integer getSilverAndGold() {
        return silverAndGold;
    }

    public Integer getRedeemPoints() {
        return redeemPoints;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
