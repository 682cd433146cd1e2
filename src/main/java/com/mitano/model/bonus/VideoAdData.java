/*
 * Gson-mapped holder for two integer values read from the JSON keys bonuspoint and videocount.
 * Both fields are boxed, so a key missing from the JSON leaves its field null rather than zero.
 */
package com.mitano.model.bonus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoAdData {

    @SerializedName("bonuspoint")
    @Expose
    private Integer bonuspoint;
    @SerializedName("videocount")
    @Expose
    private Integer videocount;

    public Integer getBonuspoint() {
        return bonuspoint;
    }

    public void setBonuspoint(Integer bonuspoint) {
        this.bonuspoint = bonuspoint;
    }

    public Integer getVideocount() {
        return videocount;
    }

    public void setVideocount(Integer videocount) {
        this.videocount = videocount;
    }

}
