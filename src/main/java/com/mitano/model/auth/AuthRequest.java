/*
 * Request body with one string under JSON key "dt", filled in through setDt.
 */
package com.mitano.model.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthRequest {
    @SerializedName("dt")
    @Expose
    private String dt;

    public void setDt(String dt) {
        this.dt = dt;
    }
}
