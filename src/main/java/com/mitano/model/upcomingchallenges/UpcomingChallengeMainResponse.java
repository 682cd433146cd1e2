/*
 * Reply with a status and a list of UpcomingChallengeData under data; the list is null when the
 * key is absent, so check it before use.
 */
package com.mitano.model.upcomingchallenges;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpcomingChallengeMainResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<UpcomingChallengeData> data = null;

    public String getStatus() {
        return status;
    }

    public List<UpcomingChallengeData> getData() {
        return data;
    }
}
