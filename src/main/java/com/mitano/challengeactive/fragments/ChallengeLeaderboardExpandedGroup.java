/*
 * Expandable group for the leaderboard: the title carries the encoded row header and the items are
 * its child entries. ChallengeLeaderboardFragment builds one group per entry.
 */
package com.mitano.challengeactive.fragments;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.mitano.model.activechallenges.ActiveChallengeLeaderboardData;

import java.util.List;

public class ChallengeLeaderboardExpandedGroup extends ExpandableGroup<ActiveChallengeLeaderboardData> {

    public ChallengeLeaderboardExpandedGroup(String title, List<ActiveChallengeLeaderboardData> items) {
        super(title, items);
    }

}
