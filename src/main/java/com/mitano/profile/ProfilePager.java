package com.mitano.profile;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mitano.profile.affliction.MyAfflictionFragment;
import com.mitano.profile.bio.MyBioFragment;
import com.mitano.profile.info.MyInfoFragment;

/**
 * Pages of ProfileActivity's tabs, in the order it adds them: "My Info" MyInfoFragment, "My Stats"
 * MyBioFragment, "My Symptom" MyAfflictionFragment.
 * Only the page on screen is resumed; the pages beside it stay started.
 */
public class ProfilePager extends FragmentStatePagerAdapter {

    private final int numOfTabs;

    public ProfilePager(FragmentManager fm, int numOfTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numOfTabs = numOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new MyBioFragment();
            case 2:
                return new MyAfflictionFragment();
            default:
                return new MyInfoFragment();
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
