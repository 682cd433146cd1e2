/*
 * Gson fills the fields from the reply's user object, and callers read them through getters only.
 * Most values stay strings as sent, including height, weight and both date fields, while id,
 * organisation_id and parent_id are Integers. The organisation id, logo, code and name sit beside
 * the personal fields, so one object carries both personal and organisation data.
 */
package com.mitano.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user object returned by login, sign-up, BMI, profile update and number verification. Each
 * reply fills only the fields it sends; the others stay null.
 */
public class UserProfile {
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * id is an Integer, so a reply without it yields null, and unboxing that null to int throws
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * heightFitInc and weightKg are strings, so callers that compute with them, for example for
     * BMI, must parse them and handle text that is not a number.
     */
    @SerializedName("height_fit_inc")
    @Expose
    private String heightFitInc;
    @SerializedName("weight_kg")
    @Expose
    private String weightKg;
    @SerializedName("referral_code")
    @Expose
    private String referralCode;
    @SerializedName("device_type")
    @Expose
    private String deviceType;
    @SerializedName("organisation_id")
    @Expose
    private Integer organisationId;
    @SerializedName("parent_id")
    @Expose
    private Integer parentId;
    /**
     * dobn and dob are separate keys mapped to separate fields, and nothing here keeps them
     * consistent with each other.
     */
    @SerializedName("dobn")
    @Expose
    private String dobn;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("organisation_logo")
    @Expose
    private String organisationLogo;
    @SerializedName("organisation_code")
    @Expose
    private String organisationCode;
    @SerializedName("organisation_name")
    @Expose
    private String organisationName;
    @SerializedName("profileImg")
    @Expose
    private String profileImg;
    /**
     * endtime is kept as the raw string from the reply, and nothing in this class parses it.
     */
    @SerializedName("endtime")
    @Expose
    private String endtime;
    @SerializedName("disease")
    @Expose
    private String disease;

    public String getEmail() {
        return email;
    }

    public Integer getId() {
        return id;
    }

    public String getGender() {
        return gender;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getHeightFitInc() {
        return heightFitInc;
    }

    public String getWeightKg() {
        return weightKg;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public Integer getOrganisationId() {
        return organisationId;
    }

    public Integer getParentId() {
        return parentId;
    }

    public String getDobn() {
        return dobn;
    }

    public String getDob() {
        return dob;
    }

    public String getOrganisationLogo() {
        return organisationLogo;
    }

    public String getOrganisationCode() {
        return organisationCode;
    }

    public String getOrganisationName() {
        return organisationName;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getDisease() {
        return disease;
    }
}
