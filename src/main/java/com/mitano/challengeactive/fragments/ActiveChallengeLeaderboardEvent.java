/*
 * Wraps a list of leaderboard entries so it can be posted on EventBus;
 * ChallengeLeaderboardFragment reads the package-private field directly in its sticky subscriber.
 */
package com.mitano.challengeactive.fragments;

import com.mitano.model.activechallenges.ActiveChallengeLeaderboardData;

import java.util.List;

public class ActiveChallengeLeaderboardEvent {

    List<ActiveChallengeLeaderboardData> activeChallengeLeaderboardDataList;

    public ActiveChallengeLeaderboardEvent(List<ActiveChallengeLeaderboardData> activeChallengeLeaderboardDataList) {
        this.activeChallengeLeaderboardDataList = activeChallengeLeaderboardDataList;
    }
}
