/*
 * Serializable holder pairing a joined flag with a GetOrgChallengeListData value; the constructor
 * sets both, and each can later be read or replaced through its getter and setter.
 */
package com.mitano.orgchallenges.model;

import java.io.Serializable;

public class OrgChallengeListModel implements Serializable {
    boolean joined;

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public GetOrgChallengeListData getGetOrgChallengeListData() {
        return getOrgChallengeListData;
    }

    public void setGetOrgChallengeListData(GetOrgChallengeListData getOrgChallengeListData) {
        this.getOrgChallengeListData = getOrgChallengeListData;
    }

    /**
     * Package-private like joined, so same-package code can reach it directly, bypassing the
     * accessors above.
     */
    GetOrgChallengeListData getOrgChallengeListData;

    public OrgChallengeListModel(boolean joined, GetOrgChallengeListData getOrgChallengeListData) {
        this.joined = joined;
        this.getOrgChallengeListData = getOrgChallengeListData;
    }
}
