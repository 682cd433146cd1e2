/*
 * Wraps a titled list of GlobalLeaderboard entries as an expandable group, passing both the title
 * and the list straight to ExpandableGroup.
 */
package com.mitano.model.leaderboard;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class LeaderboardExpandedGroup extends ExpandableGroup<GlobalLeaderboard> {

    public LeaderboardExpandedGroup(String title, List<GlobalLeaderboard> items) {
        super(title, items);
    }
}
