/*
 * Maps a JSON payload that shares many keys with HomeData, such as the video and survey counters,
 * walkifycoin, and the speed, accuracy and limit values. It adds a TotalPoint figure, a list of
 * HomePointsList entries, diamondCoin and plan strings, and a limitmessage with its limitreach
 * number. Gson fills the fields by their annotated keys, and absent keys leave them null, the list
 * included. The class holds no logic: the getters hand back the stored references, so a caller
 * that changes the returned list changes this object's list.
 */
package com.mitano.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeNewSubResponse {

    @SerializedName("surveydigit")
    @Expose
    private Integer surveydigit;
    @SerializedName("videocount")
    @Expose
    private Integer videocount;
    @SerializedName("leaguevideocount")
    @Expose
    private Integer leaguevideocount;
    @SerializedName("videodigit")
    @Expose
    private Integer videodigit;
    @SerializedName("delhisurveydigit")
    @Expose
    private Integer delhisurveydigit;
    /**
     * The key and the field are both capitalized "TotalPoint", and Gson matches keys
     * case-sensitively, so a lowercase "totalPoint" in the JSON would leave this field null.
     */
    @SerializedName("TotalPoint")
    @Expose
    private Integer TotalPoint;

    /**
     * Kept as a Double, unlike diamondCoin below, which is a String, so the two coin values arrive
     * in different JSON shapes and need different handling.
     */
    @SerializedName("walkifycoin")
    @Expose
    private Double walkifycoin;
    @SerializedName("accuracy")
    @Expose
    private Integer accuracy;
    @SerializedName("speed")
    @Expose
    private Integer speed;
    @SerializedName("mapscreen")
    @Expose
    private Integer mapscreen;
    @SerializedName("LocationSpeedios")
    @Expose
    private Integer locationSpeedios;
    @SerializedName("LocationAccuracyios")
    @Expose
    private Integer locationAccuracyios;
    @SerializedName("speedlimitandroid")
    @Expose
    private Integer speedlimitandroid;
    @SerializedName("rupee")
    @Expose
    private Integer rupee;
    @SerializedName("walkifyclaim")
    @Expose
    private Integer walkifyclaim;

    @SerializedName("dailymaxvideolimit")
    @Expose
    private Integer dailymaxvideolimit;

    /**
     * Initialised to null, not to an empty list; if the key is missing or null the getter returns
     * null, so iterate only after a null check.
     */
    @SerializedName("pointsList")
    @Expose
    private List<HomePointsList> pointsList = null;

    /**
     * A String, so Gson accepts a quoted or bare number here and keeps it as text; arithmetic on
     * it needs a parse that can fail on non-numeric input.
     */
    @SerializedName("diamondCoin")
    @Expose
    private String diamondCoin;

    /**
     * plan is kept as raw text, and no set of allowed values is defined here.
     */
    @SerializedName("plan")
    @Expose
    private String plan;

    /**
     * limitmessage and limitreach arrive as a pair of keys, one text and one Integer; nothing here
     * keeps them consistent, so either may be null on its own.
     */
    @SerializedName("limitmessage")
    @Expose
    private String limitmessage;

    @SerializedName("limitreach")
    @Expose
    private Integer limitreach;

    /**
     * The accessors for TotalPoint, diamondCoin, plan, limitmessage and limitreach come first;
     * each accessor only reads or writes its own field.
     */
    public Integer getTotalPoint() {
        return TotalPoint;
    }

    /**
     * Assigns without this. because the lowercase parameter does not shadow the capitalized field.
     */
    public void setTotalPoint(Integer totalPoint) {
        TotalPoint = totalPoint;
    }

    public String getDiamondCoin() {
        return diamondCoin;
    }

    public void setDiamondCoin(String diamondCoin) {
        this.diamondCoin = diamondCoin;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getLimitmessage() {
        return limitmessage;
    }

    public void setLimitmessage(String limitmessage) {
        this.limitmessage = limitmessage;
    }

    public Integer getLimitreach() {
        return limitreach;
    }

    public void setLimitreach(Integer limitreach) {
        this.limitreach = limitreach;
    }

    public Integer getSurveydigit() {
        return surveydigit;
    }

    public void setSurveydigit(Integer surveydigit) {
        this.surveydigit = surveydigit;
    }

    public Double getWalkifycoin() {
        return walkifycoin;
    }

    public void setWalkifycoin(Double walkifycoin) {
        this.walkifycoin = walkifycoin;
    }

    public Integer getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(Integer accuracy) {
        this.accuracy = accuracy;
    }

    public Integer getSpeed() {
        return speed;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public Integer getMapscreen() {
        return mapscreen;
    }

    public void setMapscreen(Integer mapscreen) {
        this.mapscreen = mapscreen;
    }

    public Integer getLocationSpeedios() {
        return locationSpeedios;
    }

    public void setLocationSpeedios(Integer locationSpeedios) {
        this.locationSpeedios = locationSpeedios;
    }

    public Integer getLocationAccuracyios() {
        return locationAccuracyios;
    }

    public void setLocationAccuracyios(Integer locationAccuracyios) {
        this.locationAccuracyios = locationAccuracyios;
    }

    public Integer getSpeedlimitandroid() {
        return speedlimitandroid;
    }

    public void setSpeedlimitandroid(Integer speedlimitandroid) {
        this.speedlimitandroid = speedlimitandroid;
    }

    public Integer getRupee() {
        return rupee;
    }

    public void setRupee(Integer rupee) {
        this.rupee = rupee;
    }

    public Integer getWalkifyclaim() {
        return walkifyclaim;
    }

    public void setWalkifyclaim(Integer walkifyclaim) {
        this.walkifyclaim = walkifyclaim;
    }

    public Integer getDailymaxvideolimit() {
        return dailymaxvideolimit;
    }

    public void setDailymaxvideolimit(Integer dailymaxvideolimit) {
        this.dailymaxvideolimit = dailymaxvideolimit;
    }

    public Integer getVideocount() {
        return videocount;
    }

    public void setVideocount(Integer videocount) {
        this.videocount = videocount;
    }

    public Integer getLeaguevideocount() {
        return leaguevideocount;
    }

    public void setLeaguevideocount(Integer leaguevideocount) {
        this.leaguevideocount = leaguevideocount;
    }

    public Integer getVideodigit() {
        return videodigit;
    }

    public void setVideodigit(Integer videodigit) {
        this.videodigit = videodigit;
    }

    public Integer getDelhisurveydigit() {
        return delhisurveydigit;
    }

    public void setDelhisurveydigit(Integer delhisurveydigit) {
        this.delhisurveydigit = delhisurveydigit;
    }

    public List<HomePointsList> getPointsList() {
        return pointsList;
    }

    public void setPointsList(List<HomePointsList> pointsList) {
        this.pointsList = pointsList;
    }

}
