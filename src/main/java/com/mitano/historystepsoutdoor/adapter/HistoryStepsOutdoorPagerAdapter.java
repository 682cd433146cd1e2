package com.mitano.historystepsoutdoor.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mitano.historystepsoutdoor.fragment.HistoryBonusFragment;
import com.mitano.historystepsoutdoor.fragment.HistoryCyclingFragment;
import com.mitano.historystepsoutdoor.fragment.HistoryInvalidFragment;
import com.mitano.historystepsoutdoor.fragment.HistoryOutdoorFragment;
import com.mitano.historystepsoutdoor.fragment.HistoryRunningFragment;
import com.mitano.historystepsoutdoor.fragment.HistoryStepsFragment;

/**
 * Pages of HistoryStepsOutdoorActivity's tabs, in the order it adds them: "Walking"
 * HistoryStepsFragment, "Running" HistoryRunningFragment, "Street" HistoryOutdoorFragment, "Bonus"
 * HistoryBonusFragment, "Cycling" HistoryCyclingFragment, "Invalid" HistoryInvalidFragment.
 * Only the page on screen is resumed; the pages beside it stay started.
 */
public class HistoryStepsOutdoorPagerAdapter extends FragmentStatePagerAdapter {

    private final int numOfTabs;

    public HistoryStepsOutdoorPagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numOfTabs = numOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new HistoryRunningFragment();
            case 2:
                return new HistoryOutdoorFragment();
            case 3:
                return new HistoryBonusFragment();
            case 4:
                return new HistoryCyclingFragment();
            case 5:
                return new HistoryInvalidFragment();
            default:
                return new HistoryStepsFragment();
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
