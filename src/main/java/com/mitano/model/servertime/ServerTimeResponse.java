/*
 * Reply with string status and message plus videobonus as an Integer; videobonus is null, not
 * zero, when the JSON omits it, so unboxing it unchecked can throw.
 */
package com.mitano.model.servertime;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServerTimeResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("videobonus")
    @Expose
    private Integer videobonus;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public Integer getVideobonus() {
        return videobonus;
    }

    public String getMessage() {
        return message;
    }
}
