package com.mitano.challengejoin.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mitano.challengejoin.fragments.UpMembersFragment;
import com.mitano.challengejoin.fragments.UpWinningPrizeFragment;

/**
 * Pages of ChallengesUpcomingMembersActivity's tabs, in the order it adds them: "Participants"
 * UpMembersFragment, "Winning Prize" UpWinningPrizeFragment.
 * Only the page on screen is resumed; the pages beside it stay started.
 */
public class UpChallengesMembersPagerAdapter extends FragmentStatePagerAdapter {

    private final int numOfTabs;

    public UpChallengesMembersPagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numOfTabs = numOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new UpWinningPrizeFragment();
            default:
                return new UpMembersFragment();
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
