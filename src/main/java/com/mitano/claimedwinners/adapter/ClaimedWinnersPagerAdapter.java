package com.mitano.claimedwinners.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mitano.claimedwinners.fragments.ClaimedMoneyFragment;
import com.mitano.claimedwinners.fragments.ClaimedRewardsWinnersFragment;

/**
 * Pages of ClaimedWinnersActivity's tabs, in the order it adds them: "Rewards"
 * ClaimedRewardsWinnersFragment, "Money" ClaimedMoneyFragment.
 * Only the page on screen is resumed; the pages beside it stay started.
 */
public class ClaimedWinnersPagerAdapter extends FragmentStatePagerAdapter {

    private final int numOfTabs;

    public ClaimedWinnersPagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numOfTabs = numOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new ClaimedMoneyFragment();
            default:
                return new ClaimedRewardsWinnersFragment();
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
