/*
 * Request body for rating an offer: user id, offer id and rating, each sent as a string under its
 * annotated key. An unset field stays null, and a default Gson leaves it out.
 */
package com.mitano.ecommerce.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RateOfferRequest {
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("offerid")
    @Expose
    private String offerid;
    @SerializedName("rating")
    @Expose
    private String rating;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setOfferid(String offerid) {
        this.offerid = offerid;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }
}
