/*
 * Wraps a title and a list of completed leaderboard entries as one group for the expandable
 * RecyclerView library, passing both straight to ExpandableGroup.
 */
package com.mitano.orgchallengecompleted.fragment;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.mitano.orgchallengecompleted.model.OrgCompletedData;

import java.util.List;

public class CompOrgChallengeLeaderboardExpandedGroup extends ExpandableGroup<OrgCompletedData> {

    public CompOrgChallengeLeaderboardExpandedGroup(String title, List<OrgCompletedData> items) {
        super(title, items);
    }
}
