package com.mitano.ecommerce.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mitano.ecommerce.fragments.DeliveredFragment;
import com.mitano.ecommerce.fragments.ProcessingFragment;
import com.mitano.ecommerce.fragments.RequestReceivedFragment;

/**
 * Pages of EcommerceHistoryActivity's tabs, in the order it adds them: "Claimed"
 * RequestReceivedFragment, "Processing" ProcessingFragment, "Delivered" DeliveredFragment.
 * Only the page on screen is resumed; the pages beside it stay started.
 */
public class EcommerceHistoryAdapter extends FragmentStatePagerAdapter {

    private final int numOfTabs;

    public EcommerceHistoryAdapter(FragmentManager fm, int numOfTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numOfTabs = numOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new ProcessingFragment();
            case 2:
                return new DeliveredFragment();
            default:
                return new RequestReceivedFragment();
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
