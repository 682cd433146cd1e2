package com.mitano.donate.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mitano.donate.fragments.CharityDonateFragment;
import com.mitano.donate.fragments.MitanoDonateFragment;

/**
 * Pages of DonateMainActivity's tabs, in the order it adds them: "Mitano" MitanoDonateFragment,
 * "Charity" CharityDonateFragment.
 * Only the page on screen is resumed; the pages beside it stay started.
 */
public class DonatePagerAdapter extends FragmentStatePagerAdapter {

    private final int numOfTabs;

    public DonatePagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numOfTabs = numOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new CharityDonateFragment();
            default:
                return new MitanoDonateFragment();
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
