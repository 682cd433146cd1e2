/*
 * Holds one league date entry that Gson fills from JSON, one String field per key named in
 * @SerializedName, each with a plain getter and setter. Every value stays as raw text, so any date
 * or time parsing happens in the caller.
 */
package com.mitano.model.leaguedate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeagueDateData {

    @SerializedName("CurrentDate")
    @Expose
    private String CurrentDate;
    @SerializedName("CurrentTime")
    @Expose
    private String CurrentTime;
    @SerializedName("previous")
    @Expose
    private String previous;
    /**
     * Filled only from the JSON key "nextdat". When a response lacks that key, the field stays
     * null.
     */
    @SerializedName("nextdat")
    @Expose
    private String nextdat;

    public String getCurrentDate() {
        return CurrentDate;
    }

    public void setCurrentDate(String CurrentDate) {
        this.CurrentDate = CurrentDate;
    }

    public String getCurrentTime() {
        return CurrentTime;
    }

    public void setCurrentTime(String CurrentTime) {
        this.CurrentTime = CurrentTime;
    }

    public String getPrevious() {
        return previous;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    public String getNextdat() {
        return nextdat;
    }

    public void setNextdat(String nextdat) {
        this.nextdat = nextdat;
    }


}
