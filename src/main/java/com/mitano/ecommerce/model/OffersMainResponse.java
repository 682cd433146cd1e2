/*
 * Gson model of the offers list reply: a status, the offers under "data", and, under "userdata",
 * entries that each carry only an offer id. Either list is null when its key is missing.
 */
package com.mitano.ecommerce.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OffersMainResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<OffersData> data = null;
    @SerializedName("userdata")
    @Expose
    private List<OffersUserData> userdata = null;

    public String getStatus() {
        return status;
    }

    public List<OffersData> getData() {
        return data;
    }

    public List<OffersUserData> getUserdata() {
        return userdata;
    }
}
