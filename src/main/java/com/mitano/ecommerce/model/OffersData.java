/*
 * Gson model of one offer from the offers list: its texts, image, social and web links, coupon
 * code, and the redeem-point and diamond values. Every field is a String or an Integer, both
 * Serializable, so the whole object can be written into an Intent. No serialVersionUID is
 * declared, so Java computes one from the class shape, and adding or removing a field changes it.
 */
package com.mitano.ecommerce.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One offer. It travels to the details screen as a Serializable Intent extra.
 * redeemPoints and diamond are Integers: both are put into an Intent as they are and read back
 * with getIntExtra, which only finds an Integer.
 */
public class OffersData implements Serializable {
    /**
     * Boxed, so an offer without an "id" key has a null id. Comparing it with
     * OffersUserData.getOfferid should use equals, because == on Integer compares references above
     * the small cached range.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("about_offer")
    @Expose
    private String aboutOffer;
    @SerializedName("purchase_instructions")
    @Expose
    private String purchaseInstructions;
    @SerializedName("terms_conditions")
    @Expose
    private String termsConditions;
    /**
     * The JSON key "web_site" maps to webSite; only the annotation decides the name.
     */
    @SerializedName("web_site")
    @Expose
    private String webSite;
    @SerializedName("fb_url")
    @Expose
    private String fbUrl;
    @SerializedName("twitter_url")
    @Expose
    private String twitterUrl;
    @SerializedName("insta_url")
    @Expose
    private String instaUrl;
    /**
     * Kept as an Integer so it can be put into an Intent unchanged. A missing key leaves null
     * here, not 0.
     */
    @SerializedName("redeem_points")
    @Expose
    private Integer redeemPoints;
    /**
     * The JSON key is "diamond", singular, and the field must match it.
     */
    @SerializedName("diamond")
    @Expose
    private Integer diamond;
    @SerializedName("coupon_code")
    @Expose
    private String couponCode;

    public Integer getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getAboutOffer() {
        return aboutOffer;
    }

    public String getPurchaseInstructions() {
        return purchaseInstructions;
    }

    public String getTermsConditions() {
        return termsConditions;
    }

    public String getWebSite() {
        return webSite;
    }

    public String getFbUrl() {
        return fbUrl;
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    public String getInstaUrl() {
        return instaUrl;
    }

    public Integer getRedeemPoints() {
        return redeemPoints;
    }

    public Integer getDiamond() {
        return diamond;
    }

    public String getCouponCode() {
        return couponCode;
    }
}
