/*
 * Gson fills each field from the JSON key named in its annotation; every value except id is kept
 * as the server's text, with no parsing here.
 */
package com.mitano.orgchallenges.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One organisation challenge. Serializable because OrgChallengeListModel, which holds it, travels
 * in an Intent.
 */
public class GetOrgChallengeListData implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("org_name")
    @Expose
    private String orgName;
    @SerializedName("org_image")
    @Expose
    private String orgImage;
    @SerializedName("org_code")
    @Expose
    private String orgCode;
    /**
     * Amount kept as text, so any arithmetic needs a parse at the point of use.
     */
    @SerializedName("money")
    @Expose
    private String money;
    /**
     * Start and end dates are raw strings; their format is whatever the server sends.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    /**
     * The member count is a string too, not a number.
     */
    @SerializedName("joinedmembers")
    @Expose
    private String joinedmembers;

    public Integer getId() {
        return id;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgImage() {
        return orgImage;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getMoney() {
        return money;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getJoinedmembers() {
        return joinedmembers;
    }
}
