/*
 * Request body for guest history that carries only an imei value under the key imei.
 */
package com.mitano.model.guestuserhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GuestUserHistoryMainReq {
    @SerializedName("imei")
    @Expose
    private String imei;

    public void setImei(String imei) {
        this.imei = imei;
    }
}
