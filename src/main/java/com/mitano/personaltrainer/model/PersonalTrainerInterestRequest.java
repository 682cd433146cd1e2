/*
 * Request body recording interest in a personal trainer: Gson writes userid, phone, name and
 * interested, all as strings, and the class has only setters.
 */
package com.mitano.personaltrainer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonalTrainerInterestRequest {
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Kept as a string rather than a boolean, so the value goes to the server exactly as the
     * caller sets it.
     */
    @SerializedName("interested")
    @Expose
    private String interested;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setInterested(String interested) {
        this.interested = interested;
    }
}
