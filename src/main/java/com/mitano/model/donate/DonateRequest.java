/*
 * Donation body with the user id and the amount under "donation_amount". The amount is a string,
 * so it is sent exactly as the caller formats it.
 */
package com.mitano.model.donate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DonateRequest {
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("donation_amount")
    @Expose
    private String donationAmount;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setDonationAmount(String donationAmount) {
        this.donationAmount = donationAmount;
    }
}
