/*
 * Gson reply holding a status string and an EcommerceListResult under the result key; Gson fills
 * both fields by reflection, and callers only read them through getters.
 */
package com.mitano.model.ecommerce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EcommerceListMainResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private EcommerceListResult result;

    public String getStatus() {
        return status;
    }

    public EcommerceListResult getResult() {
        return result;
    }
}
