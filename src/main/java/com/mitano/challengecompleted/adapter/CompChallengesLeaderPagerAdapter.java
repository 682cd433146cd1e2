package com.mitano.challengecompleted.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mitano.challengecompleted.fragments.CompletedChallengeLeaderboardFragmentNew;
import com.mitano.challengecompleted.fragments.CompletedWinningPrizeFragment;

/**
 * Pages of ChallengeCompletedLeaderboardActivity's tabs, in the order it adds them: "Participants"
 * CompletedChallengeLeaderboardFragmentNew, "Winning Prize" CompletedWinningPrizeFragment.
 * Only the page on screen is resumed; the pages beside it stay started.
 */
public class CompChallengesLeaderPagerAdapter extends FragmentStatePagerAdapter {

    private final int numOfTabs;

    public CompChallengesLeaderPagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numOfTabs = numOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new CompletedWinningPrizeFragment();
            default:
                return new CompletedChallengeLeaderboardFragmentNew();
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
