/*
 * Holds a rank read from JSON key "rank". getRank returns null when the key is missing.
 */
package com.mitano.model.activechallenges;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActiveChallengeUserData {
    @SerializedName("rank")
    @Expose
    private Integer rank;

    public Integer getRank() {
        return rank;
    }
}
