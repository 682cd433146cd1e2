/*
 * Shows leaderboard entries as a two-level list built on ExpandableRecyclerViewAdapter, where each
 * group row is a collapsed header and each child row is the expanded detail for one entry. The
 * library calls the create methods to inflate a header or a detail layout, then the bind methods
 * to fill it. The Activity passed in is used for inflation and is handed to the header holder when
 * it is bound.
 */
package com.mitano.leaderboard.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.mitano.R;
import com.mitano.leaderboard.viewholder.LeaderboardCollapseViewHolder;
import com.mitano.leaderboard.viewholder.LeaderboardExpandedViewHolder;
import com.mitano.model.leaderboard.GlobalLeaderboard;
import com.mitano.model.leaderboard.LeaderboardExpandedGroup;

import java.util.List;
import java.util.Objects;

public class ExpandableLeaderboardAdapter extends ExpandableRecyclerViewAdapter<LeaderboardCollapseViewHolder, LeaderboardExpandedViewHolder> {
    private Activity activity;

    public ExpandableLeaderboardAdapter(Activity activity, List<? extends ExpandableGroup> groups) {
        super(groups);
       this.activity=activity;
    }

    @Override
    public LeaderboardCollapseViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the Activity's system service rather than from parent, and
        // requireNonNull throws a NullPointerException here if that lookup returns null.
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        View view = inflater.inflate(R.layout.leaderboard_collapse_item, parent,false);
        return new LeaderboardCollapseViewHolder(view);
    }

    @Override
    public LeaderboardExpandedViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        View view = inflater.inflate(R.layout.leaderboard_expanded_item, parent,false);
        return new LeaderboardExpandedViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(LeaderboardExpandedViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // Every group given to the constructor must be a LeaderboardExpandedGroup, or this cast
        // throws; childIndex picks the entry within that group's items.
        final GlobalLeaderboard listItem = ((LeaderboardExpandedGroup) group).getItems().get(childIndex);
        holder.onBind(listItem, group);
    }

    @Override
    public void onBindGroupViewHolder(LeaderboardCollapseViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.setGroupName(group,activity);
    }
}
