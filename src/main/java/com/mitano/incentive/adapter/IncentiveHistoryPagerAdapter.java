package com.mitano.incentive.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mitano.incentive.fragments.EarnedIncentiveFragment;
import com.mitano.incentive.fragments.SpendIncentiveFragment;

/**
 * Pages of IncentiveHistoryActivity's tabs, in the order it adds them: "Earned"
 * EarnedIncentiveFragment, "Spend" SpendIncentiveFragment.
 * Only the page on screen is resumed; the pages beside it stay started.
 */
public class IncentiveHistoryPagerAdapter extends FragmentStatePagerAdapter {

    private final int numOfTabs;

    public IncentiveHistoryPagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numOfTabs = numOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new SpendIncentiveFragment();
            default:
                return new EarnedIncentiveFragment();
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
