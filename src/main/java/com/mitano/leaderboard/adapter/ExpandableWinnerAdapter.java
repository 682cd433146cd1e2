/*
 * Works like the leaderboard adapter but for winners: headers come from winner_collapse_item,
 * details from winner_expanded_item, and each child binds one WinnerSubData taken from its group.
 * The stored Activity supplies the layout inflater and is passed to the header holder when
 * binding.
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
import com.mitano.leaderboard.viewholder.WinnerCollapseViewHolder;
import com.mitano.leaderboard.viewholder.WinnersExpandedViewHolder;
import com.mitano.model.winners.WinnerSubData;
import com.mitano.model.winners.WinnersExpandedGroup;

import java.util.List;

public class ExpandableWinnerAdapter extends ExpandableRecyclerViewAdapter<WinnerCollapseViewHolder, WinnersExpandedViewHolder> {
    private Activity activity;

    public ExpandableWinnerAdapter(Activity activity, List<? extends ExpandableGroup> groups) {
        super(groups);
       this.activity=activity;
    }

    @Override
    public WinnerCollapseViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // There is no null check on the inflater service here, so a null lookup surfaces as a
        // NullPointerException at the inflate call.
        View view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.winner_collapse_item, parent,false);
        return new WinnerCollapseViewHolder(view);
    }

    @Override
    public WinnersExpandedViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.winner_expanded_item, parent,false);
        return new WinnersExpandedViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(WinnersExpandedViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // Groups must be WinnersExpandedGroup instances for this cast to succeed; the holder also
        // receives the group itself along with the child.
        final WinnerSubData winnerSubData = ((WinnersExpandedGroup) group).getItems().get(childIndex);
        holder.onBind(winnerSubData, group);
    }

    @Override
    public void onBindGroupViewHolder(WinnerCollapseViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.setGroupName(group,activity);
    }
}
