package com.mitano.challengeactive.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mitano.challengeactive.fragments.ChallengeLeaderboardFragmentNew;
import com.mitano.challengeactive.fragments.ChallengePrizeFargment;

/**
 * Pages of ChallengeActiveLeaderboardActivity's tabs, in the order it adds them: "Current
 * Challenge" ChallengeLeaderboardFragmentNew, "Prize Pool" ChallengePrizeFargment.
 * Only the page on screen is resumed; the pages beside it stay started.
 */
public class ChallengeLeaderboardPagerAdapter extends FragmentStatePagerAdapter {

    private final int numOfTabs;

    public ChallengeLeaderboardPagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numOfTabs = numOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new ChallengePrizeFargment();
            default:
                return new ChallengeLeaderboardFragmentNew();
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
