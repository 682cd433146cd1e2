/*
 * Logout request body with the keys userid and imei; userid is an Integer here, so it goes out as
 * a JSON number rather than a string.
 */
package com.mitano.model.logout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogoutMainRequest {
    @SerializedName("userid")
    @Expose
    private Integer userid;
    @SerializedName("imei")
    @Expose
    private String imei;

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
