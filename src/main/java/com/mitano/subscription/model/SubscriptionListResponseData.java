/*
 * A Gson-mapped, Serializable record for one subscription plan entry. Its fields map one-to-one to
 * the server's JSON keys through @SerializedName, and plain getters and setters expose them. Most
 * amounts and limits stay as raw strings. The payable amounts are Doubles, and two ids are
 * numeric. Because it is Serializable, a parsed instance can be put into an Intent or Bundle and
 * handed to another screen without re-parsing.
 */
package com.mitano.subscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets the whole object, with its String, Integer and Double fields, travel through
 * Intent extras. Renaming or retyping fields changes its serialized form.
 */
public class SubscriptionListResponseData implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Plan prices arrive as text, so callers must parse them before doing arithmetic. The numeric
     * payable amounts are in the separate Double fields below.
     */
    @SerializedName("PlanAmountINR")
    @Expose
    private String planAmountINR;
    @SerializedName("PlanAmountUSD")
    @Expose
    private String planAmountUSD;
    @SerializedName("CoinConversion")
    @Expose
    private String coinConversion;
    @SerializedName("Coincapping")
    @Expose
    private String coincapping;
    @SerializedName("IndoorCapping")
    @Expose
    private String indoorCapping;
    @SerializedName("OutdoorCapping")
    @Expose
    private String outdoorCapping;
    @SerializedName("Challenges")
    @Expose
    private String challenges;
    @SerializedName("BonusChallenges")
    @Expose
    private String bonusChallenges;
    @SerializedName("Offers")
    @Expose
    private String offers;
    @SerializedName("WeeklyLeague")
    @Expose
    private String weeklyLeague;
    /**
     * The field name is capitalised to match the JSON key. Its setter can therefore assign without
     * "this." because the parameter differs only in case.
     */
    @SerializedName("MinimumWithdrawalINR")
    @Expose
    private String MinimumWithdrawalINR;
    /**
     * The key ends in "USA", unlike "PlanAmountUSD". It must stay byte-for-byte equal to the
     * server key, or Gson leaves the field null.
     */
    @SerializedName("MinimumWithdrawalUSA")
    @Expose
    private String MinimumWithdrawalUSA;

    /**
     * Boxed Double, so a missing or null JSON value stays null rather than 0.0. Callers that unbox
     * it must handle that case.
     */
    @SerializedName("amount_inr_pay")
    @Expose
    private Double amount_inr_pay;

    @SerializedName("amount_usd_pay")
    @Expose
    private Double amount_usd_pay;

    @SerializedName("planName")
    @Expose
    private String planName;

    /**
     * Unlike the boxed id, this is a primitive int. An absent "plan" key leaves 0, which cannot be
     * told apart from a real 0.
     */
    @SerializedName("plan")
    @Expose
    private int plan;

    @SerializedName("PlanDuration")
    @Expose
    private String planDuration;
    @SerializedName("PremiumRewards")
    @Expose
    private String premiumRewards;
    /**
     * The creation time is kept as the raw server string and is never parsed here.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public int getPlan() {
        return plan;
    }

    public void setPlan(int plan) {
        this.plan = plan;
    }

    public String getMinimumWithdrawalINR() {
        return MinimumWithdrawalINR;
    }

    public void setMinimumWithdrawalINR(String minimumWithdrawalINR) {
        // This assigns the field MinimumWithdrawalINR. The lowercase-initial parameter is a
        // different identifier.
        MinimumWithdrawalINR = minimumWithdrawalINR;
    }

    public String getMinimumWithdrawalUSA() {
        return MinimumWithdrawalUSA;
    }

    public void setMinimumWithdrawalUSA(String minimumWithdrawalUSA) {
        MinimumWithdrawalUSA = minimumWithdrawalUSA;
    }

    public Double getAmount_inr_pay() {
        return amount_inr_pay;
    }

    public void setAmount_inr_pay(Double amount_inr_pay) {
        this.amount_inr_pay = amount_inr_pay;
    }

    public Double getAmount_usd_pay() {
        return amount_usd_pay;
    }

    public void setAmount_usd_pay(Double amount_usd_pay) {
        this.amount_usd_pay = amount_usd_pay;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPlanAmountINR() {
        return planAmountINR;
    }

    public void setPlanAmountINR(String planAmountINR) {
        this.planAmountINR = planAmountINR;
    }

    public String getPlanAmountUSD() {
        return planAmountUSD;
    }

    public void setPlanAmountUSD(String planAmountUSD) {
        this.planAmountUSD = planAmountUSD;
    }

    public String getCoinConversion() {
        return coinConversion;
    }

    public void setCoinConversion(String coinConversion) {
        this.coinConversion = coinConversion;
    }

    public String getCoincapping() {
        return coincapping;
    }

    public void setCoincapping(String coincapping) {
        this.coincapping = coincapping;
    }

    public String getIndoorCapping() {
        return indoorCapping;
    }

    public void setIndoorCapping(String indoorCapping) {
        this.indoorCapping = indoorCapping;
    }

    public String getOutdoorCapping() {
        return outdoorCapping;
    }

    public void setOutdoorCapping(String outdoorCapping) {
        this.outdoorCapping = outdoorCapping;
    }

    public String getChallenges() {
        return challenges;
    }

    public void setChallenges(String challenges) {
        this.challenges = challenges;
    }

    public String getBonusChallenges() {
        return bonusChallenges;
    }

    public void setBonusChallenges(String bonusChallenges) {
        this.bonusChallenges = bonusChallenges;
    }

    public String getOffers() {
        return offers;
    }

    public void setOffers(String offers) {
        this.offers = offers;
    }

    public String getWeeklyLeague() {
        return weeklyLeague;
    }

    public void setWeeklyLeague(String weeklyLeague) {
        this.weeklyLeague = weeklyLeague;
    }

    public String getPlanDuration() {
        return planDuration;
    }

    public void setPlanDuration(String planDuration) {
        this.planDuration = planDuration;
    }

    public String getPremiumRewards() {
        return premiumRewards;
    }

    public void setPremiumRewards(String premiumRewards) {
        this.premiumRewards = premiumRewards;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

}
