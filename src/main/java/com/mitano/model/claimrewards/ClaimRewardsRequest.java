/*
 * Request body for claiming reward items. It holds the user id, an item id string, and a delivery
 * address split into address lines, pincode, city, state and landmark. It also carries the contact
 * name, email and phone. Every field is a String and stays null until its setter is called.
 */
package com.mitano.model.claimrewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClaimRewardsRequest {
    @SerializedName("userid")
    @Expose
    private String userid;
    /**
     * A single string under "item_id", sent exactly as the caller passes it.
     */
    @SerializedName("item_id")
    @Expose
    private String itemId;
    /**
     * "address", "address1" and "address2" are three separate JSON keys, and each setter fills
     * only its own.
     */
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("address2")
    @Expose
    private String address2;
    /**
     * Because the pincode is kept as text, a value such as "012345" keeps its leading zero instead
     * of becoming a number.
     */
    @SerializedName("pincode")
    @Expose
    private String pincode;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("landmark")
    @Expose
    private String landmark;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
