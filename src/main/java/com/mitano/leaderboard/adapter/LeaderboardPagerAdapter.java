package com.mitano.leaderboard.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mitano.leaderboard.fragments.LeagueLeaderboardFragmentNew;
import com.mitano.leaderboard.fragments.OrganisationLeaderboardFragment;
import com.mitano.leaderboard.fragments.WinnersLeaderboardFragmentNew;

/**
 * Pages of LeaderboardNewActivity's tabs, in the order it adds them: "Current League"
 * LeagueLeaderboardFragmentNew, "Winners" WinnersLeaderboardFragmentNew, "Organisation"
 * OrganisationLeaderboardFragment.
 * The screen adds either the first tab alone or all three; the count it passes decides how
 * many pages exist.
 * Only the page on screen is resumed; the pages beside it stay started.
 */
public class LeaderboardPagerAdapter extends FragmentStatePagerAdapter {

    private final int numOfTabs;

    public LeaderboardPagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numOfTabs = numOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new WinnersLeaderboardFragmentNew();
            case 2:
                return new OrganisationLeaderboardFragment();
            default:
                return new LeagueLeaderboardFragmentNew();
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
