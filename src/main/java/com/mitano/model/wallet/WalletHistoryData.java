/*
 * Gson-mapped entry of the winner list inside WalletHistoryMainResponse. userid and amount are
 * boxed Integers, so a missing key leaves them null rather than zero; winprice and
 * winpricedatewise arrive as plain strings.
 */
package com.mitano.model.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletHistoryData {

    @SerializedName("userid")
    @Expose
    private Integer userid;
    @SerializedName("winprice")
    @Expose
    private String winprice;
    @SerializedName("winpricedatewise")
    @Expose
    private String winpricedatewise;
    /**
     * Typed Integer here, while WinnerData maps the same amount key to a Double.
     */
    @SerializedName("amount")
    @Expose
    private Integer amount;

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public String getWinprice() {
        return winprice;
    }

    public void setWinprice(String winprice) {
        this.winprice = winprice;
    }

    public String getWinpricedatewise() {
        return winpricedatewise;
    }

    public void setWinpricedatewise(String winpricedatewise) {
        this.winpricedatewise = winpricedatewise;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

}
