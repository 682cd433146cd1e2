/*
 * Carries one user's ratings of a restaurant: the user id, the restaurant name and separate
 * hygiene, cost and taste ratings. Gson maps each property to the JSON key in its annotation, and
 * each has a plain getter and setter.
 */
package com.mitano.loyalty.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddRatingRequest {

    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("restaurantName")
    @Expose
    private String restaurantName;
    /**
     * All three ratings are Strings, so a numeric score has to be formatted by the caller, and
     * nothing here checks its range.
     */
    @SerializedName("hygieneRating")
    @Expose
    private String hygieneRating;
    @SerializedName("costRating")
    @Expose
    private String costRating;
    @SerializedName("tasteRating")
    @Expose
    private String tasteRating;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public String getHygieneRating() {
        return hygieneRating;
    }

    public void setHygieneRating(String hygieneRating) {
        this.hygieneRating = hygieneRating;
    }

    public String getCostRating() {
        return costRating;
    }

    public void setCostRating(String costRating) {
        this.costRating = costRating;
    }

    public String getTasteRating() {
        return tasteRating;
    }

    public void setTasteRating(String tasteRating) {
        this.tasteRating = tasteRating;
    }

}
