/*
 * Request body carrying a user's contact details and the offer being claimed, written by Gson
 * under the key in each @SerializedName. It has only setters, so it is built and sent, never read
 * back. Every field is a String, including age, redeem_points and diamonds, so numbers go out as
 * JSON strings. A field left unset stays null, and a default Gson omits null fields from the JSON.
 */
package com.mitano.ecommerce.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfferAddressRequest {
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("age")
    @Expose
    private String age;
    @SerializedName("website")
    @Expose
    private String website;
    @SerializedName("offerid")
    @Expose
    private String offerid;
    @SerializedName("text")
    @Expose
    private String text;
    /**
     * The JSON key comes from the annotation, not from the field name, so renaming the field does
     * not change what is sent.
     */
    @SerializedName("discription")
    @Expose
    private String discription;
    /**
     * The camel-case field is sent as "redeem_points".
     */
    @SerializedName("redeem_points")
    @Expose
    private String redeemPoints;
    /**
     * Sent as a string, like every other value here, e.g. "40" rather than 40.
     */
    @SerializedName("diamonds")
    @Expose
    private String diamonds;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setOfferid(String offerid) {
        this.offerid = offerid;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public void setRedeemPoints(String redeemPoints) {
        this.redeemPoints = redeemPoints;
    }

    public void setDiamonds(String diamonds) {
        this.diamonds = diamonds;
    }
}
