/*
 * Maps a JSON payload into flat boxed fields: video and survey counters, a league rank, league
 * points and step totals, several point balances, a coin balance, and values under keys such as
 * accuracy, speed and speedlimitandroid, with separate iOS-suffixed keys. Gson fills each field by
 * its annotated key and leaves any absent key null. Every getter can therefore return null, and
 * unboxing that result into an int throws a NullPointerException. The class only stores values;
 * how the counters and limits are compared is up to callers. Most of its keys reappear in
 * HomeNewSubResponse, which is mapped separately.
 */
package com.mitano.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeData {

    @SerializedName("videodigit")
    @Expose
    private Integer videodigit;


    /**
     * delhisurveydigit is a separate key from surveydigit, and Gson fills each one only from its
     * exact name.
     */
    @SerializedName("delhisurveydigit")
    @Expose
    private Integer delhisurveydigit;

    @SerializedName("videocount")
    @Expose
    private Integer videocount;

    @SerializedName("leaguevideocount")
    @Expose
    private Integer leaguevideocount;
    /**
     * rank, leaguepoints, leaguestepscount, globalpoint, outdoorpoint and bonuspoint exist only in
     * this class and not in HomeNewSubResponse, so code that moves between the two responses loses
     * these values.
     */
    @SerializedName("rank")
    @Expose
    private Integer rank;
    @SerializedName("leaguepoints")
    @Expose
    private Integer leaguepoints;
    @SerializedName("leaguestepscount")
    @Expose
    private Integer leaguestepscount;
    @SerializedName("globalpoint")
    @Expose
    private Integer globalpoint;
    @SerializedName("outdoorpoint")
    @Expose
    private Integer outdoorpoint;
    @SerializedName("bonuspoint")
    @Expose
    private Integer bonuspoint;
    @SerializedName("surveydigit")
    @Expose
    private Integer surveydigit;
    /**
     * This is the only floating-point field. Gson reads walkifycoin into a Double, so a fractional
     * value such as 12.75 is kept as it is, whereas the Integer fields reject fractions during
     * parsing.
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
    /**
     * The JSON keys start with a capital letter ("LocationSpeedios", "LocationAccuracyios") while
     * the Java fields do not; the annotation bridges the two, and the key match is case-sensitive.
     */
    @SerializedName("LocationSpeedios")
    @Expose
    private Integer locationSpeedios;
    @SerializedName("LocationAccuracyios")
    @Expose
    private Integer locationAccuracyios;
    /**
     * The key and the field share the lowercase name speedlimitandroid; it is a separate value
     * from the iOS-suffixed keys above and from speed.
     */
    @SerializedName("speedlimitandroid")
    @Expose
    private Integer speedlimitandroid;
    @SerializedName("rupee")
    @Expose
    private Integer rupee;
    @SerializedName("walkifyclaim")
    @Expose
    private Integer walkifyclaim;

    /**
     * As with every field here, a missing "dailymaxvideolimit" key leaves null, so any limit check
     * on it needs a null guard before unboxing.
     */
    @SerializedName("dailymaxvideolimit")
    @Expose
    private Integer dailymaxvideolimit;

    /**
     * The accessors are not in declaration order; each one only reads or writes its own field,
     * with no conversion or validation.
     */
    public Integer getDelhisurveydigit() {
        return delhisurveydigit;
    }

    public void setDelhisurveydigit(Integer delhisurveydigit) {
        this.delhisurveydigit = delhisurveydigit;
    }

    public Integer getVideodigit() {
        return videodigit;
    }

    public void setVideodigit(Integer videodigit) {
        this.videodigit = videodigit;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public Integer getLeaguepoints() {
        return leaguepoints;
    }

    public void setLeaguepoints(Integer leaguepoints) {
        this.leaguepoints = leaguepoints;
    }

    public Integer getLeaguestepscount() {
        return leaguestepscount;
    }

    public void setLeaguestepscount(Integer leaguestepscount) {
        this.leaguestepscount = leaguestepscount;
    }

    public Integer getGlobalpoint() {
        return globalpoint;
    }

    public void setGlobalpoint(Integer globalpoint) {
        this.globalpoint = globalpoint;
    }

    public Integer getOutdoorpoint() {
        return outdoorpoint;
    }

    public void setOutdoorpoint(Integer outdoorpoint) {
        this.outdoorpoint = outdoorpoint;
    }

    public Integer getBonuspoint() {
        return bonuspoint;
    }

    public void setBonuspoint(Integer bonuspoint) {
        this.bonuspoint = bonuspoint;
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

}
