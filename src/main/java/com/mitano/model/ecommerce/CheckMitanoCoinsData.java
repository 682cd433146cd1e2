/*
 * Gson-mapped record of a user's point and coin balance, with a row id, the user id and a creation
 * timestamp. Each field is boxed and stays null when its key is absent.
 */
package com.mitano.model.ecommerce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckMitanoCoinsData {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("userid")
    @Expose
    private Integer userid;
    @SerializedName("globalpoint")
    @Expose
    private Integer globalpoint;
    /**
     * This is the only fractional value here. It is held as a Double so that a balance such as
     * 12.5 keeps its fraction, and getWalkifycoin returns null when the key is missing.
     */
    @SerializedName("walkifycoin")
    @Expose
    private Double walkifycoin;
    /**
     * Kept as the raw string from the JSON; this class does no date parsing.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public Integer getGlobalpoint() {
        return globalpoint;
    }

    public void setGlobalpoint(Integer globalpoint) {
        this.globalpoint = globalpoint;
    }

    public Double getWalkifycoin() {
        return walkifycoin;
    }

    public void setWalkifycoin(Double walkifycoin) {
        this.walkifycoin = walkifycoin;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

}
