/*
 * Request body for recording one walk of a user with an account. It carries calories and distance
 * with their units, date, walk time, image, start and end coordinates, imei and walk points, plus
 * userid, parent_id and organisation_id. Gson writes each field under its snake_case key once its
 * setter has run. Text values are strings, while parent_id, organisation_id and walk_points are
 * Integers, so they go out as JSON numbers.
 */
package com.mitano.model.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryRequestMain {
    @SerializedName("calories")
    @Expose
    private String calories;
    @SerializedName("calorie_unit")
    @Expose
    private String calorieUnit;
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
    /**
     * userid is a String here while organisation_id is an Integer, unlike LeagueMainRequest where
     * both are Integers; set each one with the matching type.
     */
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("walk_time")
    @Expose
    private String walkTime;
    /**
     * parentId and organisationId are Integers, so leaving them unset gives null instead of 0;
     * under Gson's default settings the key is then left out of the JSON.
     */
    @SerializedName("parent_id")
    @Expose
    private Integer parentId;
    @SerializedName("organisation_id")
    @Expose
    private Integer organisationId;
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
    @SerializedName("walk_points")
    @Expose
    private Integer walkPoints;

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public void setCalorieUnit(String calorieUnit) {
        this.calorieUnit = calorieUnit;
    }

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

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setWalkTime(String walkTime) {
        this.walkTime = walkTime;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public void setOrganisationId(Integer organisationId) {
        this.organisationId = organisationId;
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

    public void setWalkPoints(Integer walkPoints) {
        this.walkPoints = walkPoints;
    }
}
