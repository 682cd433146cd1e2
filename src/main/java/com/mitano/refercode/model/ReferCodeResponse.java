package com.mitano.refercode.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferCodeResponse {
    @SerializedName("data")
    @Expose
    private String data;
    @SerializedName("message")
    @Expose
    private String message;

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
