/*
 * Request body with only the user id, under JSON key "userid".
 */
package com.mitano.model.ecommerce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckMitanoCoinsRequest {
    @SerializedName("userid")
    @Expose
    private String userid;

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
