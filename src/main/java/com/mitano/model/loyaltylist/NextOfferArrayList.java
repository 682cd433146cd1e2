package com.mitano.model.loyaltylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One offer of a restaurant's offer list, picked by the user's visit count.
 */
public class NextOfferArrayList {
    @SerializedName("offer")
    @Expose
    private String offer;
    @SerializedName("description")
    @Expose
    private String description;

    public String getOffer() {
        return offer;
    }

    public String getDescription() {
        return description;
    }
}
