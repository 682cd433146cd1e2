/*
 * Gson model for one diamond-value record read from JSON. Each field is filled from the key in its
 * SerializedName, so created_at goes into createdAt, and the getters and setters just pass the
 * values through. All fields are boxed types, so a key missing from the JSON leaves its field
 * null.
 */
package com.mitano.ecommerce.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDiamondValueData {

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
     * walkifycoin and diamondCoin are Double and can hold fractional values, while globalpoint is
     * a whole-number Integer.
     */
    @SerializedName("walkifycoin")
    @Expose
    private Double walkifycoin;
    @SerializedName("diamondCoin")
    @Expose
    private Double diamondCoin;
    /**
     * The raw string from the JSON is kept as is; no date parsing happens here.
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

    public Double getDiamondCoin() {
        return diamondCoin;
    }

    public void setDiamondCoin(Double diamondCoin) {
        this.diamondCoin = diamondCoin;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

}
