/*
 * Event object posted on EventBus that carries the prize pool text and the reward rows to
 * UpWinningPrizeFragment.
 */
package com.mitano.challengejoin.fragments;

import com.mitano.model.upcomingchallenges.ActualWinningpool;

import java.util.List;

public class UpcomingWinningPrize
{
    /**
     * The "" default is always overwritten by the constructor, so a null passed in stays null and
     * the subscriber then ignores the event.
     */
    String prizePool="";
    List<ActualWinningpool> actualWinningpool;

    public UpcomingWinningPrize(String prizePool, List<ActualWinningpool> actualWinningpool)
    {
        this.prizePool = prizePool;
        this.actualWinningpool = actualWinningpool;
    }
}
