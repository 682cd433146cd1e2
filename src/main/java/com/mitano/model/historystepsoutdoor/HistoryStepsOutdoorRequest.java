/*
 * Request body that names a user by userid and adds a points_type string; both values are strings
 * that the setters fill and Gson writes.
 */
package com.mitano.model.historystepsoutdoor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryStepsOutdoorRequest {
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("points_type")
    @Expose
    private String pointsType;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setPointsType(String pointsType) {
        this.pointsType = pointsType;
    }
}
