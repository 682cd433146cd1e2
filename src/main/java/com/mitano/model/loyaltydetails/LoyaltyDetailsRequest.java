/*
 * Request body naming one user and one restaurant; restaurantId is written under the JSON key
 * restaurant_id, so the annotation, not the field name, decides the key.
 */
package com.mitano.model.loyaltydetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyDetailsRequest {
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("restaurant_id")
    @Expose
    private String restaurantId;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }
}
