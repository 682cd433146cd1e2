/*
 * Reply to the bonus points request: string status and survey plus bonuspoint as an Integer, which
 * is null rather than zero if the JSON omits it.
 */
package com.mitano.model.survey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BonusPointsResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("survey")
    @Expose
    private String survey;
    @SerializedName("bonuspoint")
    @Expose
    private Integer bonuspoint;

    public String getStatus() {
        return status;
    }

    public String getSurvey() {
        return survey;
    }

    public Integer getBonuspoint() {
        return bonuspoint;
    }
}
