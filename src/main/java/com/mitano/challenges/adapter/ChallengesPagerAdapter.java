package com.mitano.challenges.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mitano.challenges.fragments.ActiveChallengesFragment;
import com.mitano.challenges.fragments.CompleteChallengeFragment;
import com.mitano.challenges.fragments.UpcomingChallengeFragment;

/**
 * Pages of ChallengesMainActivity's tabs, in the order it adds them: "Upcoming"
 * UpcomingChallengeFragment, "Active" ActiveChallengesFragment, "Completed"
 * CompleteChallengeFragment.
 * Only the page on screen is resumed; the pages beside it stay started.
 */
public class ChallengesPagerAdapter extends FragmentStatePagerAdapter {

    private final int numOfTabs;

    public ChallengesPagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numOfTabs = numOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new ActiveChallengesFragment();
            case 2:
                return new CompleteChallengeFragment();
            default:
                return new UpcomingChallengeFragment();
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
