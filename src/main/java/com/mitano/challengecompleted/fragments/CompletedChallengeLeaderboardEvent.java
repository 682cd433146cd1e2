/*
 * Carries a leaderboard list and a money value over the event bus to the leaderboard fragment,
 * which reads the package-private list field directly.
 */
package com.mitano.challengecompleted.fragments;

import com.mitano.model.completedchallenges.CompletedChallengesLeaderboardData;

import java.util.List;

public class CompletedChallengeLeaderboardEvent {
    List<CompletedChallengesLeaderboardData> activeChallengeLeaderboardDataList;
    int money = 0;

    public CompletedChallengeLeaderboardEvent(List<CompletedChallengesLeaderboardData> activeChallengeLeaderboardDataList, int money) {
        this.activeChallengeLeaderboardDataList = activeChallengeLeaderboardDataList;
        this.money = money;
    }
}
