/*
 * Wraps a titled list of leaderboard entries as one expandable group for the library adapter.
 */
package com.mitano.challengecompleted.fragments;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.mitano.model.completedchallenges.CompletedChallengesLeaderboardData;

import java.util.List;

public class CompChallengeLeaderboardExpandedGroup extends ExpandableGroup<CompletedChallengesLeaderboardData> {
    public CompChallengeLeaderboardExpandedGroup(String title, List<CompletedChallengesLeaderboardData> items) {
        super(title, items);
    }
}
