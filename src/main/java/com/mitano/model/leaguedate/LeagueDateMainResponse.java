/*
 * Models a response whose "data" array Gson turns into LeagueDateData entries, next to top-level
 * numeric settings and message texts read from the same JSON object. Every field is read and
 * written through plain accessors with no checks or conversions, so callers see exactly what was
 * parsed.
 */
package com.mitano.model.leaguedate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeagueDateMainResponse {

    /**
     * The null initializer means a response without a "data" key leaves getData returning null
     * rather than an empty list, so callers must check before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<LeagueDateData> data = null;

    public List<LeagueDateData> getData() {
        return data;
    }

    public void setData(List<LeagueDateData> data) {
        this.data = data;
    }

    /**
     * Primitive fields like this one stay 0 when their key is absent, and callers cannot tell that
     * apart from a real zero in the JSON.
     */
    @SerializedName("steppoints")
    @Expose
    private int steppoints;
    @SerializedName("minspeed")
    @Expose
    private double minspeed;
    /**
     * challengeenable and scanenable are ints rather than booleans, so the code that reads them
     * decides which values count as enabled.
     */
    @SerializedName("challengeenable")
    @Expose
    private int challengeenable;
    @SerializedName("scanenable")
    @Expose
    private int scanenable;
    @SerializedName("whatsappSupport")
    @Expose
    private String whatsappSupport;
    @SerializedName("invalidSteps")
    @Expose
    private int invalidSteps;
    @SerializedName("streetMeterPoints")
    @Expose
    private int streetMeterPoints;
    @SerializedName("streetPopupMessage")
    @Expose
    private String streetPopupMessage;




    public int getSteppoints() {
        return steppoints;
    }

    public void setSteppoints(int steppoints) {
        this.steppoints = steppoints;
    }

    public double getMinspeed() {
        return minspeed;
    }

    public void setMinspeed(double minspeed) {
        this.minspeed = minspeed;
    }

    public int getChallengeenable() {
        return challengeenable;
    }

    public void setChallengeenable(int challengeenable) {
        this.challengeenable = challengeenable;
    }

    public int getScanenable() {
        return scanenable;
    }

    public void setScanenable(int scanenable) {
        this.scanenable = scanenable;
    }

    public String getWhatsappSupport() {
        return whatsappSupport;
    }

    public void setWhatsappSupport(String whatsappSupport) {
        this.whatsappSupport = whatsappSupport;
    }

    public int getInvalidSteps() {
        return invalidSteps;
    }

    public void setInvalidSteps(int invalidSteps) {
        this.invalidSteps = invalidSteps;
    }

    public int getStreetMeterPoints() {
        return streetMeterPoints;
    }

    public void setStreetMeterPoints(int streetMeterPoints) {
        this.streetMeterPoints = streetMeterPoints;
    }

    public String getStreetPopupMessage() {
        return streetPopupMessage;
    }

    public void setStreetPopupMessage(String streetPopupMessage) {
        this.streetPopupMessage = streetPopupMessage;
    }

}
