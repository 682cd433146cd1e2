/*
 * Body that reports a user's device to the server: user id, name, platform, device token and
 * version, all as strings under the keys userid, name, platform, device_token and version.
 */
package com.mitano.model.updatedevicetoken;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateDeviceTokenRequest {
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("platform")
    @Expose
    private String platform;
    @SerializedName("device_token")
    @Expose
    private String deviceToken;
    /**
     * version is a plain string, so any ordering or comparison of versions is left to whoever
     * reads it.
     */
    @SerializedName("version")
    @Expose
    private String version;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
