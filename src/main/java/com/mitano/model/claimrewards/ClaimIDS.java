package com.mitano.model.claimrewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The ids of the items the user has claimed, as one comma-separated String.
 */
public class ClaimIDS {
    @SerializedName("item_id")
    @Expose
    private String itemId;

    public String getItemId() {
        return itemId;
    }
}
