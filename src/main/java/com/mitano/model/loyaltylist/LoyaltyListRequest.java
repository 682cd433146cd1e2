/*
 * Request body for the restaurant list, carrying user id, device imei and a position as lat and
 * lng. The coordinates are strings, so the caller formats them as text before setting them.
 */
package com.mitano.model.loyaltylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyListRequest {
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("imei")
    @Expose
    private String imei;
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lng")
    @Expose
    private String lng;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
