package com.mitano.ecommerce.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An offer the user has already claimed; only its id is read.
 */
public class OffersUserData {
    @SerializedName("offerid")
    @Expose
    private Integer offerid;

    public Integer getOfferid() {
        return offerid;
    }
}
