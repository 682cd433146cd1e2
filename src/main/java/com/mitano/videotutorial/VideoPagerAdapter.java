package com.mitano.videotutorial;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mitano.videotutorial.fragment.EnglishVideoFragment;
import com.mitano.videotutorial.fragment.HindiVideoFragment;

/**
 * Pages of VideoTutorialActivity's tabs, in the order it adds them: "Hindi" HindiVideoFragment,
 * "English" EnglishVideoFragment.
 * Only the page on screen is resumed; the pages beside it stay started.
 */
public class VideoPagerAdapter extends FragmentStatePagerAdapter {

    private final int numOfTabs;

    public VideoPagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numOfTabs = numOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new EnglishVideoFragment();
            default:
                return new HindiVideoFragment();
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
