/*
 * Scan request body with the string keys userid, qid and restaurant_id; each field is only set
 * through its setter and stays null until then.
 */
package com.mitano.model.loyaltyscan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyScanRequest {
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("qid")
    @Expose
    private String qid;
    @SerializedName("restaurant_id")
    @Expose
    private String restaurantId;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }
}
