/*
 * Holds a prize pool string, the list of winning pool entries and a money flag; the constructor
 * replaces the "" and 0 defaults with whatever it is given.
 */
package com.mitano.challengecompleted.fragments;

import com.mitano.model.completedchallenges.CompletedChallengesWinningPoolData;

import java.util.List;

public class CompletedWinningPrize {
    String prizePool = "";
    int money = 0;
    List<CompletedChallengesWinningPoolData> actualWinningpool;

    public CompletedWinningPrize(String prizePool, List<CompletedChallengesWinningPoolData> actualWinningpool, int money) {
        this.prizePool = prizePool;
        this.actualWinningpool = actualWinningpool;
        this.money =  money;
    }
}
