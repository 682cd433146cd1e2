/*
 * Turns expandable groups into a two-level list of group rows and child rows, each child holding
 * one OrgCompletedData. The library maps flat list positions to groups and children and calls the
 * create and bind methods below for each row. This adapter only inflates the two layouts and
 * leaves filling them to the view holders. The Activity supplies the inflater and is also passed
 * to group binding.
 */
package com.mitano.orgchallengecompleted.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.mitano.R;
import com.mitano.orgchallengecompleted.fragment.CompOrgChallengeLeaderboardExpandedGroup;
import com.mitano.orgchallengecompleted.model.OrgCompletedData;
import com.mitano.orgchallengecompleted.viewholder.CompOrgChallengeLeaderboardCollapseViewHolder;
import com.mitano.orgchallengecompleted.viewholder.CompOrgChallengeLeaderboardExpandedViewHolder;

import java.util.List;
import java.util.Objects;

public class ExpandableOrgChallengeCompletedLeaderboardAdapter extends ExpandableRecyclerViewAdapter<CompOrgChallengeLeaderboardCollapseViewHolder, CompOrgChallengeLeaderboardExpandedViewHolder> {
    private Activity activity;

    /**
     * Groups must be CompOrgChallengeLeaderboardExpandedGroup instances whose items are
     * OrgCompletedData, because child binding casts to both; any other type throws
     * ClassCastException.
     */
    public ExpandableOrgChallengeCompletedLeaderboardAdapter(Activity activity, List<? extends ExpandableGroup> groups) {
        super(groups);
        this.activity = activity;
    }

    @Override
    public CompOrgChallengeLeaderboardCollapseViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails right here with a NullPointerException if the inflater service is missing, instead
        // of at the inflate call.
        Objects.requireNonNull(inflater);
        View view = inflater.inflate(R.layout.leaderboard_collapse_item, parent, false);
        return new CompOrgChallengeLeaderboardCollapseViewHolder(view);
    }

    @Override
    public CompOrgChallengeLeaderboardExpandedViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        View view = inflater.inflate(R.layout.leaderboard_expanded_item, parent, false);
        return new CompOrgChallengeLeaderboardExpandedViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(CompOrgChallengeLeaderboardExpandedViewHolder holder, int flatPosition, ExpandableGroup group, int
            childIndex) {

        // childIndex counts within this group's own items, not the flat list; for example, the
        // second child of any group has childIndex 1.
        final OrgCompletedData artist = (OrgCompletedData) ((CompOrgChallengeLeaderboardExpandedGroup) group).getItems().get(childIndex);
        holder.onBind(artist, group);
    }

    @Override
    public void onBindGroupViewHolder(CompOrgChallengeLeaderboardCollapseViewHolder holder, int flatPosition, ExpandableGroup group) {
        // Group rows are bound from the group and the activity alone.
        holder.setGroupName(group, activity);
    }

}
