package com.mitano.orgchallengecompleted.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mitano.orgchallengecompleted.fragment.CompletedOrgChallengeLeaderboardFragmentNew;
import com.mitano.orgchallengecompleted.fragment.OrgCompletedWinningPrizeFragment;

/**
 * Pages of OrgChallengeCompletedLeaderboardActivity's tabs, in the order it adds them:
 * "Participants" CompletedOrgChallengeLeaderboardFragmentNew, "Winning Prize"
 * OrgCompletedWinningPrizeFragment.
 * Only the page on screen is resumed; the pages beside it stay started.
 */
public class CompOrgChallengesLeaderPagerAdapter extends FragmentStatePagerAdapter {

    private final int numOfTabs;

    public CompOrgChallengesLeaderPagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numOfTabs = numOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new OrgCompletedWinningPrizeFragment();
            default:
                return new CompletedOrgChallengeLeaderboardFragmentNew();
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
