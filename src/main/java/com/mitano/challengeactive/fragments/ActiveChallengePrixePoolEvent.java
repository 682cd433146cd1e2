/*
 * Bundles prize-pool rows, a boxed pool total that may be null, and an int money value into one
 * EventBus event object; the package-private fields are set only by the constructor.
 */
package com.mitano.challengeactive.fragments;

import com.mitano.model.activechallenges.ActiveChallengeWinningPoolData;

import java.util.List;

public class ActiveChallengePrixePoolEvent {

    List<ActiveChallengeWinningPoolData> activeChallengeWinningPoolDataList;
    Integer totalPool;
    int money = 0;

    public ActiveChallengePrixePoolEvent(List<ActiveChallengeWinningPoolData> activeChallengeWinningPoolDataList, Integer totalPool, int money) {
        this.activeChallengeWinningPoolDataList = activeChallengeWinningPoolDataList;
        this.totalPool = totalPool;
        this.money = money;
    }
}
