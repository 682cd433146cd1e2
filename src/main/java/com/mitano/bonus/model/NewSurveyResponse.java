/*
 * Read-only survey reply that Gson fills from the JSON keys named in its annotations; an absent
 * key leaves its field null.
 */
package com.mitano.bonus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewSurveyResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * Filled from the key redirect_url, not redirectUrl.
     */
    @SerializedName("redirect_url")
    @Expose
    private String redirectUrl;

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
