package com.mitano.orghallengesactive.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mitano.orghallengesactive.fragments.OrgChallengeLeaderboardFragmentNew;
import com.mitano.orghallengesactive.fragments.OrgChallengePrizeFargment;

/**
 * Pages of OrgChallengeActiveLeaderboardActivity's tabs, in the order it adds them: "Current
 * Challenge" OrgChallengeLeaderboardFragmentNew, "Prize Pool" OrgChallengePrizeFargment.
 * Only the page on screen is resumed; the pages beside it stay started.
 */
public class OrgChallengeLeaderboardPagerAdapter extends FragmentStatePagerAdapter {

    private final int numOfTabs;

    public OrgChallengeLeaderboardPagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numOfTabs = numOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new OrgChallengePrizeFargment();
            default:
                return new OrgChallengeLeaderboardFragmentNew();
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
