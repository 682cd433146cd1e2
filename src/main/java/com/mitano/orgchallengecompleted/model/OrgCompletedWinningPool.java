/*
 * One prize tier of a completed challenge: rank is a boxed Integer, null if absent, and price
 * arrives as text.
 */
package com.mitano.orgchallengecompleted.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrgCompletedWinningPool {
    @SerializedName("rank")
    @Expose
    private Integer rank;
    @SerializedName("price")
    @Expose
    private String price;

    public Integer getRank() {
        return rank;
    }

    public String getPrice() {
        return price;
    }
}
