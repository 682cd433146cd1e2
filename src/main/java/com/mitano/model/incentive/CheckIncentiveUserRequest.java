/*
 * Request body with userid and imei strings and an Integer value sent under the key indian.
 */
package com.mitano.model.incentive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckIncentiveUserRequest {
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("imei")
    @Expose
    private String imei;
    /**
     * Integer, so a value that is never set stays null and, under Gson's default settings, the key
     * is left out instead of being sent as 0.
     */
    @SerializedName("indian")
    @Expose
    private Integer indian;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIndian(Integer indian) {
        this.indian = indian;
    }
}
