/*
 * Event-bus message carrying the ordered organisation leaderboard rows; the leaderboard fragment
 * reads the package-private list field directly.
 */
package com.mitano.orghallengesactive.fragments;

import com.mitano.orghallengesactive.model.ActiveOrgLeaderboardData;

import java.util.List;

public class ActiveOrgChallengeLeaderboardEvent {
    List<ActiveOrgLeaderboardData> activeChallengeLeaderboardDataList;

    public ActiveOrgChallengeLeaderboardEvent(List<ActiveOrgLeaderboardData> activeChallengeLeaderboardDataList) {
        this.activeChallengeLeaderboardDataList = activeChallengeLeaderboardDataList;
    }
}
