/*
 * ExpandableGroup subclass that types the items as leaderboard rows and passes the title and list
 * unchanged to the library.
 */
package com.mitano.orghallengesactive.fragments;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.mitano.orghallengesactive.model.ActiveOrgLeaderboardData;

import java.util.List;

public class OrgChallengeLeaderboardExpandedGroup extends ExpandableGroup<ActiveOrgLeaderboardData> {
    public OrgChallengeLeaderboardExpandedGroup(String title, List<ActiveOrgLeaderboardData> items) {
        super(title, items);
    }
}
