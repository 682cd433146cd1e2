/*
 * Event-bus message carrying the prize pool rows, the total pool value, and a moneyOrCoin string;
 * the constructor overwrites the empty-string default.
 */
package com.mitano.orghallengesactive.fragments;

import com.mitano.orghallengesactive.model.ActiveOrgWinningPool;

import java.util.List;

public class ActiveOrgChallengePrixePoolEvent {
    List<ActiveOrgWinningPool> activeChallengeWinningPoolDataList;
    Integer totalPool;
    String moneyOrCoin = "";

    public ActiveOrgChallengePrixePoolEvent(List<ActiveOrgWinningPool> activeChallengeWinningPoolDataList, Integer totalPool, String moneyOrCoin) {
        this.activeChallengeWinningPoolDataList = activeChallengeWinningPoolDataList;
        this.totalPool = totalPool;
        this.moneyOrCoin = moneyOrCoin;
    }
}
