/*
 * Request body that sends userid, imei and devicetype as strings filled by the setters.
 */
package com.mitano.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeRequest {
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("imei")
    @Expose
    private String imei;
    /**
     * The key is devicetype with no underscore, unlike device_type in the login and walk requests;
     * the key has to match the server's spelling exactly.
     */
    @SerializedName("devicetype")
    @Expose
    private String devicetype;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }
}
