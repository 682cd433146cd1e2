/*
 * Gson target for a response with two lists: products under the key result_product and ClaimIDS
 * entries under the key result2.
 */
package com.mitano.model.ecommerce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitano.model.claimrewards.ClaimIDS;

import java.util.List;

public class EcommerceListResult {

    @SerializedName("result_product")
    @Expose
    private List<EcommerceListData> resultProduct = null;
    /**
     * Gson fills fields directly, so result2 lands here whatever the accessors are named. Either
     * list stays null when its key is missing from the response.
     */
    @SerializedName("result2")
    @Expose
    private List<ClaimIDS> claimIDSList = null;

    public List<EcommerceListData> getResultProduct() {
        return resultProduct;
    }

    public void setResultProduct(List<EcommerceListData> resultProduct) {
        this.resultProduct = resultProduct;
    }

    public List<ClaimIDS> getClaimIDSList() {
        return claimIDSList;
    }

    public void setResult2(List<ClaimIDS> result2) {
        this.claimIDSList = result2;
    }

}
