/*
 * Carries loyalty detail text that Gson parses from the "discription", "text" and "offer" keys.
 */
package com.mitano.model.loyaltydetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyDetailsData {
    @SerializedName("discription")
    @Expose
    private String discription;
    /**
     * The JSON key "text" is stored in a field named scanValue. Renaming the field keeps parsing
     * working, but changing the annotation changes which key is read.
     */
    @SerializedName("text")
    @Expose
    private String scanValue;

    @SerializedName("offer")
    @Expose
    private String offer;

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getScanValue() {
        return scanValue;
    }

    public void setScanValue(String scanValue) {
        this.scanValue = scanValue;
    }

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }
}
