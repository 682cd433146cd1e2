/*
 * Drives an expandable leaderboard list in which each group has a collapsed header row and child
 * rows, with the library mapping flat positions to a group and a child index. Header binding hands
 * the whole group and the activity to the collapse holder. Child binding looks the entry up in the
 * group's items and hands it, with the group, to the expanded holder. Both holder kinds inflate
 * their layouts through the activity's inflater service.
 */
package com.mitano.challengeactive.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.mitano.R;
import com.mitano.challengeactive.fragments.ChallengeLeaderboardExpandedGroup;
import com.mitano.challengeactive.viewholder.ChallengeLeaderboardCollapseViewHolder;
import com.mitano.challengeactive.viewholder.ChallengeLeaderboardExpandedViewHolder;
import com.mitano.model.activechallenges.ActiveChallengeLeaderboardData;

import java.util.List;
import java.util.Objects;

public class ExpandableChallengeLeaderboardAdapter extends ExpandableRecyclerViewAdapter<ChallengeLeaderboardCollapseViewHolder, ChallengeLeaderboardExpandedViewHolder> {

    /**
     * Source of the layout inflater, and passed to header holders when binding.
     */
    private Activity mActivity;

    public ExpandableChallengeLeaderboardAdapter(Activity mActivity, List<? extends ExpandableGroup> groups) {
        super(groups);
        this.mActivity = mActivity;
    }

    @Override
    public ChallengeLeaderboardCollapseViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // Fails at once with a NullPointerException if the service lookup gives null, instead of
        // failing inside inflate.
        Objects.requireNonNull(inflater);
        View collapseLayout = inflater.inflate(R.layout.leaderboard_collapse_item, parent, false);
        return new ChallengeLeaderboardCollapseViewHolder(collapseLayout);
    }

    @Override
    public ChallengeLeaderboardExpandedViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        Objects.requireNonNull(inflater);
        View leaderboardLayout = inflater.inflate(R.layout.leaderboard_expanded_item, parent, false);
        return new ChallengeLeaderboardExpandedViewHolder(leaderboardLayout);
    }

    @Override
    public void onBindChildViewHolder(ChallengeLeaderboardExpandedViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // The cast requires every group to be a ChallengeLeaderboardExpandedGroup. In
        // ChallengeLeaderboardFragment each group holds one entry, so childIndex is always 0
        // there.
        final ActiveChallengeLeaderboardData data = ((ChallengeLeaderboardExpandedGroup) group).getItems().get(childIndex);
        holder.onBind(data, group);
    }

    @Override
    public void onBindGroupViewHolder(ChallengeLeaderboardCollapseViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.setGroupName(group, mActivity);
    }

}
