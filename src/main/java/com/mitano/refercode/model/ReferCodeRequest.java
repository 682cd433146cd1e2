package com.mitano.refercode.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferCodeRequest {
    @SerializedName("userid")
    @Expose
    private String userid;

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
