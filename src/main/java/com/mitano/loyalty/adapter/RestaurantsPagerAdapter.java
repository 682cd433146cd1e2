package com.mitano.loyalty.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mitano.loyalty.fragments.DiscountsFragment;
import com.mitano.loyalty.fragments.HygieneFragment;
import com.mitano.loyalty.fragments.MenuImagesFragment;

/**
 * Pages of LoyaltyPOIActivity's tabs, in the order it adds them: "Discounts" DiscountsFragment,
 * "Menu" MenuImagesFragment, "Hygiene" HygieneFragment.
 * Only the page on screen is resumed; the pages beside it stay started.
 */
public class RestaurantsPagerAdapter extends FragmentStatePagerAdapter {

    private final int numOfTabs;

    public RestaurantsPagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numOfTabs = numOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new MenuImagesFragment();
            case 2:
                return new HygieneFragment();
            default:
                return new DiscountsFragment();
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
