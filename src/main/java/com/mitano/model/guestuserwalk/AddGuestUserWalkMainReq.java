/*
 * Request body for recording one walk by a guest, who is identified by imei rather than a user id.
 * It carries the date, distance and unit, walk time, image, start and end coordinates, velocity,
 * walk points, device details and a referral code. Each field has its own setter, and Gson writes
 * each one under its snake_case key; every value, including the numbers and coordinates, is sent
 * as a string.
 */
package com.mitano.model.guestuserwalk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddGuestUserWalkMainReq {
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("distance_unit")
    @Expose
    private String distanceUnit;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("walk_time")
    @Expose
    private String walkTime;
    /**
     * Coordinates are strings, so the caller chooses their decimal format; for example, a latitude
     * set as "12.5" is sent as the JSON string "12.5", not as a number.
     */
    @SerializedName("from_lat")
    @Expose
    private String fromLat;
    @SerializedName("from_lng")
    @Expose
    private String fromLng;
    @SerializedName("to_lat")
    @Expose
    private String toLat;
    @SerializedName("to_lng")
    @Expose
    private String toLng;
    @SerializedName("imei")
    @Expose
    private String imei;
    @SerializedName("velocity")
    @Expose
    private String velocity;
    @SerializedName("device_type")
    @Expose
    private String deviceType;
    @SerializedName("device_token")
    @Expose
    private String deviceToken;
    /**
     * walk_points is a String here but an Integer in HistoryRequestMain, so the same key goes out
     * as a JSON string from this request and as a JSON number from that one.
     */
    @SerializedName("walk_points")
    @Expose
    private String walkPoints;
    @SerializedName("referral_code")
    @Expose
    private String referralCode;

    public void setDate(String date) {
        this.date = date;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setWalkTime(String walkTime) {
        this.walkTime = walkTime;
    }

    public void setFromLat(String fromLat) {
        this.fromLat = fromLat;
    }

    public void setFromLng(String fromLng) {
        this.fromLng = fromLng;
    }

    public void setToLat(String toLat) {
        this.toLat = toLat;
    }

    public void setToLng(String toLng) {
        this.toLng = toLng;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setVelocity(String velocity) {
        this.velocity = velocity;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setWalkPoints(String walkPoints) {
        this.walkPoints = walkPoints;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }
}
