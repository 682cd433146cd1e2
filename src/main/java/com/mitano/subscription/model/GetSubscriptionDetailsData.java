/*
 * One subscription entry from the details reply, parsed by Gson. Each @SerializedName key maps one
 * JSON field, e.g. "exp_date" to expDate.
 */
package com.mitano.subscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSubscriptionDetailsData {
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Price is kept as the text received, so callers format or parse it themselves.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("exp_date")
    @Expose
    private String expDate;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getDuration() {
        return duration;
    }

    public String getExpDate() {
        return expDate;
    }
}
