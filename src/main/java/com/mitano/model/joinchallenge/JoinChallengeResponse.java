/*
 * Gson reply to joining a challenge: status and message, plus data, token and redirecturl strings.
 */
package com.mitano.model.joinchallenge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JoinChallengeResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private String data;
    /**
     * token and redirecturl are kept as separate strings with no check for null or empty text, so
     * callers must test them before use.
     */
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("redirecturl")
    @Expose
    private String redirecturl;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public String getToken() {
        return token;
    }

    public String getRedirecturl() {
        return redirecturl;
    }
}
