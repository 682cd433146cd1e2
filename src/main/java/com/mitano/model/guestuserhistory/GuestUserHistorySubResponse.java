/*
 * One row of guest history: distance and its unit, walk time, a date string under the key dater,
 * and an image string. Every value is kept as the string the reply sends.
 */
package com.mitano.model.guestuserhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GuestUserHistorySubResponse {
    /**
     * Distance is a String, so any arithmetic needs the caller to parse it, and parsing fails on
     * text that is not a number.
     */
    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("distance_unit")
    @Expose
    private String distanceUnit;
    @SerializedName("walk_time")
    @Expose
    private String walkTime;
    @SerializedName("dater")
    @Expose
    private String dater;
    @SerializedName("img")
    @Expose
    private String img;

    public String getDistance() {
        return distance;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public String getWalkTime() {
        return walkTime;
    }

    public String getDater() {
        return dater;
    }

    public String getImg() {
        return img;
    }
}
