/*
 * Carries one winning-prize message: the prize pool text, its list of pool entries and a
 * moneyOrCoin flag, where only "1" makes the receiving fragment show rupees.
 */
package com.mitano.orgchallengecompleted.fragment;

import com.mitano.orgchallengecompleted.model.OrgCompletedWinningPool;

import java.util.List;

public class CompletedOrgWinningPrize {
    List<OrgCompletedWinningPool>  actualWinningpool;

    String prizePool = "";
    String moneyOrCoin = "";

    public CompletedOrgWinningPrize(String prizePool, List<OrgCompletedWinningPool> actualWinningpool,
                                    String moneyOrCoin) {
        this.prizePool = prizePool;
        this.actualWinningpool = actualWinningpool;
        this.moneyOrCoin = moneyOrCoin;
    }
}
