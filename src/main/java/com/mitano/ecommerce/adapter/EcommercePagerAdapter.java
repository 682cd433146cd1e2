package com.mitano.ecommerce.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mitano.ecommerce.fragments.OffersFragment;
import com.mitano.ecommerce.fragments.RewardsFragment;

/**
 * Pages of EcommerceNewMainActivity's tabs, in the order it adds them: "Rewards" RewardsFragment,
 * "Offers" OffersFragment.
 * Only the page on screen is resumed; the pages beside it stay started.
 */
public class EcommercePagerAdapter extends FragmentStatePagerAdapter {

    private final int numOfTabs;

    public EcommercePagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numOfTabs = numOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new OffersFragment();
            default:
                return new RewardsFragment();
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
