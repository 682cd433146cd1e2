package com.mitano.orgchallenges.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mitano.orgchallenges.fragments.ActiveOrgChallengesFragment;
import com.mitano.orgchallenges.fragments.CompletedOrgChallengesFragment;
import com.mitano.orgchallenges.fragments.UpcomingOrgChallengeFragment;

/**
 * Pages of OrgChallengeMainActivity's tabs, in the order it adds them: "Upcoming"
 * UpcomingOrgChallengeFragment, "Active" ActiveOrgChallengesFragment, "Completed"
 * CompletedOrgChallengesFragment.
 * Only the page on screen is resumed; the pages beside it stay started.
 */
public class OrgChallengesPagerAdapter extends FragmentStatePagerAdapter {

    private final int numOfTabs;

    public OrgChallengesPagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numOfTabs = numOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new ActiveOrgChallengesFragment();
            case 2:
                return new CompletedOrgChallengesFragment();
            default:
                return new UpcomingOrgChallengeFragment();
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
