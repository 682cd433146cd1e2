package com.mitano.reward.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mitano.reward.fragments.LeagueRewardFragment;
import com.mitano.reward.fragments.OrganisationRewardFragment;

/**
 * Pages of RewardNewActivity's tabs, in the order it adds them: "Current League"
 * LeagueRewardFragment, "Organisation" OrganisationRewardFragment.
 * The screen adds one tab, so only the league page is shown; a second tab would show the
 * organisation rewards.
 * Only the page on screen is resumed; the pages beside it stay started.
 */
public class RewardPagerAdapter extends FragmentStatePagerAdapter {

    private final int numOfTabs;

    public RewardPagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numOfTabs = numOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new OrganisationRewardFragment();
            default:
                return new LeagueRewardFragment();
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
