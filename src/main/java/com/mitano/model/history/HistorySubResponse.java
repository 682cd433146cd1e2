/*
 * Maps one history record from JSON: ids, a distance and a calorie figure each paired with a unit
 * string, a walk time, an image string and three date strings. Every value except the two ids is
 * kept as a String, so no parsing or arithmetic happens here. Callers that need numbers must
 * convert the text themselves and handle the nulls that missing keys leave.
 */
package com.mitano.model.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistorySubResponse {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("userid")
    @Expose
    private Integer userid;
    /**
     * Held as a String, so Gson accepts both "3.2" and 3.2 from the server; a numeric comparison
     * needs an explicit parse, which can fail on empty or non-numeric text.
     */
    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("distance_unit")
    @Expose
    private String distanceUnit;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("walk_time")
    @Expose
    private String walkTime;
    @SerializedName("calories")
    @Expose
    private String calories;
    @SerializedName("calorie_unit")
    @Expose
    private String calorieUnit;
    @SerializedName("img")
    @Expose
    private String img;
    /**
     * The three date keys "date", "daten" and "dater" are mapped independently; nothing here
     * relates their formats, so each must be read as the server sends it.
     */
    @SerializedName("daten")
    @Expose
    private String daten;
    @SerializedName("dater")
    @Expose
    private String dater;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWalkTime() {
        return walkTime;
    }

    public void setWalkTime(String walkTime) {
        this.walkTime = walkTime;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public String getCalorieUnit() {
        return calorieUnit;
    }

    public void setCalorieUnit(String calorieUnit) {
        this.calorieUnit = calorieUnit;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDaten() {
        return daten;
    }

    public void setDaten(String daten) {
        this.daten = daten;
    }

    public String getDater() {
        return dater;
    }

    public void setDater(String dater) {
        this.dater = dater;
    }
}
