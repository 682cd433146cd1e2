/*
 * Adapter for a two-level leaderboard list built on the expandable RecyclerView library: each
 * group row is a collapsed entry and its children are the expanded details. Both row kinds are
 * inflated with the inflater service of the activity passed in. Binding hands the group or child
 * data to the matching view holder classes, which fill the views. The groups list goes straight to
 * the library superclass, which tracks which groups are expanded.
 */
package com.mitano.challengecompleted.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.mitano.R;
import com.mitano.challengecompleted.fragments.CompChallengeLeaderboardExpandedGroup;
import com.mitano.challengecompleted.viewholder.CompChallengeLeaderboardCollapseViewHolder;
import com.mitano.challengecompleted.viewholder.CompChallengeLeaderboardExpandedViewHolder;
import com.mitano.model.completedchallenges.CompletedChallengesLeaderboardData;

import java.util.List;
import java.util.Objects;

public class ExpandableChallengeCompletedLeaderboardAdapter extends ExpandableRecyclerViewAdapter<CompChallengeLeaderboardCollapseViewHolder, CompChallengeLeaderboardExpandedViewHolder> {

    private Activity activity;

    public ExpandableChallengeCompletedLeaderboardAdapter(Activity activity, List<? extends ExpandableGroup> groups) {
        super(groups);
        this.activity = activity;
    }

    @Override
    public CompChallengeLeaderboardCollapseViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails at once with a NullPointerException if the activity yields no inflater, instead of
        // failing later at inflate.
        Objects.requireNonNull(inflater);
        View view = inflater.inflate(R.layout.leaderboard_collapse_item, parent, false);
        return new CompChallengeLeaderboardCollapseViewHolder(view);
    }

    @Override
    public CompChallengeLeaderboardExpandedViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        View view = inflater.inflate(R.layout.leaderboard_expanded_item, parent, false);
        return new CompChallengeLeaderboardExpandedViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(CompChallengeLeaderboardExpandedViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // The cast requires every group to be a CompChallengeLeaderboardExpandedGroup; any other
        // group type throws ClassCastException here. childIndex indexes that group's own items, so
        // for the one-item groups the fragment builds it is always 0.
        CompletedChallengesLeaderboardData article = ((CompChallengeLeaderboardExpandedGroup) group).getItems().get(childIndex);
        holder.onBind(article, group);
    }

    @Override
    public void onBindGroupViewHolder(CompChallengeLeaderboardCollapseViewHolder holder, int flatPosition, ExpandableGroup group) {
        // The collapsed row gets the activity together with the group, whose title carries the
        // row's fields.
        holder.setGroupName(group, activity);
    }
}
