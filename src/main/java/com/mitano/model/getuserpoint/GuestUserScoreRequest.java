/*
 * Request body that holds only an imei value, sent under the key imei with no user id.
 */
package com.mitano.model.getuserpoint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GuestUserScoreRequest {
    @SerializedName("imei")
    @Expose
    private String imei;

    public void setImei(String imei) {
        this.imei = imei;
    }
}
