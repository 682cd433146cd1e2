/*
 * Plain data holder that Gson fills from a JSON reply: a status string, several integer values, an
 * outdoor text and a banner image string, each read from the JSON key named in its
 * @SerializedName. The getters and setters only read and write the matching field and have no
 * other logic. A key missing from the JSON leaves its int field at 0 and its String field at null,
 * so callers see 0 rather than an error.
 */
package com.mitano.bonus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllowSurveyResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("paytm")
    @Expose
    private int paytm;
    @SerializedName("pollfish")
    @Expose
    private int pollfish;
    @SerializedName("newsurvey")
    @Expose
    private int newsurvey;
    @SerializedName("videoad")
    @Expose
    private int videoad;
    @SerializedName("outdooractive")
    @Expose
    private int outdooractive;
    @SerializedName("outdoortext")
    @Expose
    private String outdoortext;
    @SerializedName("delhidigit")
    @Expose
    private int delhidigit;
    @SerializedName("pollfishdigit")
    @Expose
    private int pollfishdigit;

    /**
     * The JSON key is "bannerImg" while the field is bannerimage, so renaming the field leaves
     * parsing unchanged, but editing the annotation changes which key is read.
     */
    @SerializedName("bannerImg")
    @Expose
    private String bannerimage;

    public int getBanner() {
        return banner;
    }

    public void setBanner(int banner) {
        this.banner = banner;
    }

    /**
     * Declared below its accessors; field order has no effect on Gson, which still reads it from
     * the "banner" key.
     */
    @SerializedName("banner")
    @Expose
    private int banner;

    public int getPollfishdigit() {
        return pollfishdigit;
    }

    public void setPollfishdigit(int pollfishdigit) {
        this.pollfishdigit = pollfishdigit;
    }




    public int getDelhidigit() {
        return delhidigit;
    }

    public void setDelhidigit(int delhidigit) {
        this.delhidigit = delhidigit;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getPaytm() {
        return paytm;
    }

    public void setPaytm(int paytm) {
        this.paytm = paytm;
    }

    public int getPollfish() {
        return pollfish;
    }

    public void setPollfish(int pollfish) {
        this.pollfish = pollfish;
    }

    public int getNewsurvey() {
        return newsurvey;
    }

    public void setNewsurvey(int newsurvey) {
        this.newsurvey = newsurvey;
    }

    public int getVideoad() {
        return videoad;
    }

    public void setVideoad(int videoad) {
        this.videoad = videoad;
    }

    public int getOutdooractive() {
        return outdooractive;
    }

    public void setOutdooractive(int outdooractive) {
        this.outdooractive = outdooractive;
    }

    public String getOutdoortext() {
        return outdoortext;
    }

    public void setOutdoortext(String outdoortext) {
        this.outdoortext = outdoortext;
    }

    public String getBannerimage() {
        return bannerimage;
    }

    public void setBannerimage(String bannerimage) {
        this.bannerimage = bannerimage;
    }
}
