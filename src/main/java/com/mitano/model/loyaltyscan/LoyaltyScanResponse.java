/*
 * Holds the result of a loyalty scan as three Strings from the "status", "visitcount" and
 * "message" keys, and any missing key leaves its field null. visitcount arrives as text, so
 * arithmetic on the count needs the caller to parse it first.
 */
package com.mitano.model.loyaltyscan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyScanResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("visitcount")
    @Expose
    private String visitcount;
    @SerializedName("message")
    @Expose
    private String message;


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVisitcount() {
        return visitcount;
    }

    public void setVisitcount(String visitcount) {
        this.visitcount = visitcount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
