/*
 * Request body with a location as latitude and longitude strings, its address text and the user
 * id. Because the coordinates are strings, they are sent exactly as the caller formats them;
 * "12.3400" stays "12.3400".
 */
package com.mitano.model.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressRequest {
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lng")
    @Expose
    private String lng;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("userid")
    @Expose
    private String userid;

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
