package com.mitano.coinsdiamondhistory.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mitano.coinsdiamondhistory.fragments.HistoryCoinsFragment;
import com.mitano.coinsdiamondhistory.fragments.HistoryDiamondsFragment;

/**
 * Pages of CoinsDiamondHistoryActivity's tabs, in the order it adds them: "Coins"
 * HistoryCoinsFragment, "Diamonds" HistoryDiamondsFragment.
 * Only the page on screen is resumed; the pages beside it stay started.
 */
public class CoinsDiamondPagerAdapter extends FragmentStatePagerAdapter {

    private final int numOfTabs;

    public CoinsDiamondPagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numOfTabs = numOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new HistoryDiamondsFragment();
            default:
                return new HistoryCoinsFragment();
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
