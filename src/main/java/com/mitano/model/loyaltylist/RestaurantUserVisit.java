package com.mitano.model.loyaltylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * How often the user has visited one restaurant; visit is a numeric string.
 */
public class RestaurantUserVisit {
    @SerializedName("restaurant_id")
    @Expose
    private String restaurantId;
    @SerializedName("visit")
    @Expose
    private String visit;

    public String getRestaurantId() {
        return restaurantId;
    }

    public String getVisit() {
        return visit;
    }
}
