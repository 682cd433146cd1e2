/*
 * Gson-mapped top-level wallet reply: message and status strings, an Integer amount, organisation
 * name and image strings, and a nested WallertListData object under data. Gson fills each field by
 * its JSON key, so the snake_case names organisation_name and organisation_image must match the
 * server keys exactly.
 */
package com.mitano.model.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletListMainRespomse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Boxed Integer that is null when the key is missing, so unboxing it directly to int would
     * throw.
     */
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("organisation_name")
    @Expose
    private String organisation_name;

    @SerializedName("organisation_image")
    @Expose
    private String organisation_image;
    /**
     * Null unless the JSON carries a data object; every value inside it is a string.
     */
    @SerializedName("data")
    @Expose
    private WallertListData data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public WallertListData getData() {
        return data;
    }

    public void setData(WallertListData data) {
        this.data = data;
    }

    public String getOrganisation_name() {
        return organisation_name;
    }

    public void setOrganisation_name(String organisation_name) {
        this.organisation_name = organisation_name;
    }

    public String getOrganisation_image() {
        return organisation_image;
    }

    public void setOrganisation_image(String organisation_image) {
        this.organisation_image = organisation_image;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }
}
