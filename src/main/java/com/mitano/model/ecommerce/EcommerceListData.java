/*
 * Holds one store item as parsed by Gson and offers only getters, so its values come solely from
 * the JSON. The numeric fields are boxed, so a missing key gives null, and unboxing that null
 * throws. Every field is a String or a boxed number, and all of these are Serializable, so the
 * whole object can be put into an Intent.
 */
package com.mitano.model.ecommerce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One store item. It travels to the details screen as a Serializable Intent extra.
 */
public class EcommerceListData implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * The points are read as a Double, so a JSON 150 and 150.5 both parse, the first becoming
     * 150.0.
     */
    @SerializedName("redeem_points")
    @Expose
    private Double redeemPoints;
    @SerializedName("pro_img")
    @Expose
    private String proImg;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("silver_and_gold")
    @Expose
    private Integer silverAndGold;
    @SerializedName("color")
    @Expose
    private String color;
    /**
     * The three extra images are separate keys, and any of them may be null when the JSON leaves
     * it out.
     */
    @SerializedName("image1")
    @Expose
    private String image1;
    @SerializedName("image2")
    @Expose
    private String image2;
    @SerializedName("image3")
    @Expose
    private String image3;
    @SerializedName("pro_discription")
    @Expose
    private String proDiscription;
    /**
     * Unlike the points, the shipping charge arrives as text and is returned unparsed.
     */
    @SerializedName("shiping_charge")
    @Expose
    private String shiping_charge;
    @SerializedName("terms")
    @Expose
    private String terms;

    public Integer getId() {
        return id;
    }

    public Double getRedeemPoints() {
        return redeemPoints;
    }

    public String getProImg() {
        return proImg;
    }

    public String getProductName() {
        return productName;
    }

    public Integer getSilverAndGold() {
        return silverAndGold;
    }

    public String getColor() {
        return color;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    public String getProDiscription() {
        return proDiscription;
    }

    public String getShiping_charge() {
        return shiping_charge;
    }

    public String getTerms() {
        return terms;
    }
}
