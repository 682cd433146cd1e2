/*
 * Carries a leaderboard list and a money-or-coin flag string to the fragment subscribed to this
 * event type, which reads both package-private fields directly.
 */
package com.mitano.orgchallengecompleted.fragment;

import com.mitano.orgchallengecompleted.model.OrgCompletedData;

import java.util.List;

public class CompletedOrgChallengeLeaderboardEvent {
    List<OrgCompletedData> activeChallengeLeaderboardDataList;
    String moneyOrCoin = "";

    public CompletedOrgChallengeLeaderboardEvent(List<OrgCompletedData> activeChallengeLeaderboardDataList, String moneyOrCoin) {
        this.activeChallengeLeaderboardDataList = activeChallengeLeaderboardDataList;
        this.moneyOrCoin = moneyOrCoin;
    }


}
