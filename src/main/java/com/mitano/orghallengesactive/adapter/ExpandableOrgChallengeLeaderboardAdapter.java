/*
 * Feeds leaderboard rows into a two-level expandable RecyclerView from the thoughtbot library,
 * where each group row is drawn from the collapse layout and each child row from the expanded
 * layout. The stored Activity serves two purposes: it supplies the LayoutInflater for both holder
 * types, and it is handed to the group holder when that holder sets its header. Children are bound
 * by casting the group to OrgChallengeLeaderboardExpandedGroup and taking the item at childIndex.
 * Expand and collapse state is kept by the library superclass, not by this adapter.
 */
package com.mitano.orghallengesactive.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.mitano.R;
import com.mitano.orghallengesactive.fragments.OrgChallengeLeaderboardExpandedGroup;
import com.mitano.orghallengesactive.model.ActiveOrgLeaderboardData;
import com.mitano.orghallengesactive.viewholder.OrgChallengeLeaderboardCollapseViewHolder;
import com.mitano.orghallengesactive.viewholder.OrgChallengeLeaderboardExpandedViewHolder;

import java.util.List;
import java.util.Objects;

public class ExpandableOrgChallengeLeaderboardAdapter extends ExpandableRecyclerViewAdapter<OrgChallengeLeaderboardCollapseViewHolder, OrgChallengeLeaderboardExpandedViewHolder> {
    /**
     * Used for two things: the system LayoutInflater service in both create methods, and the
     * context argument passed to the group holder's setGroupName.
     */
    private Activity activity;

    /**
     * The groups go straight to the library superclass, which derives the flat row positions and
     * expand state from them; the leaderboard fragment builds one single-row group per
     * organisation.
     */
    public ExpandableOrgChallengeLeaderboardAdapter(Activity activity, List<? extends ExpandableGroup> groups) {
        super(groups);
        this.activity = activity;
    }

    @Override
    public OrgChallengeLeaderboardCollapseViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // requireNonNull turns a missing inflater service into an immediate NullPointerException;
        // attachToRoot is false because RecyclerView attaches the row itself.
        LayoutInflater layoutInflater = Objects.requireNonNull((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        View groupView = layoutInflater.inflate(R.layout.leaderboard_collapse_item, parent, false);
        return new OrgChallengeLeaderboardCollapseViewHolder(groupView);
    }

    @Override
    public OrgChallengeLeaderboardExpandedViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = Objects.requireNonNull((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        View childView = layoutInflater.inflate(R.layout.leaderboard_expanded_item, parent, false);
        return new OrgChallengeLeaderboardExpandedViewHolder(childView);
    }

    @Override
    public void onBindChildViewHolder(OrgChallengeLeaderboardExpandedViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // Both casts assume every group is an OrgChallengeLeaderboardExpandedGroup holding
        // ActiveOrgLeaderboardData, and any other group type throws ClassCastException; with
        // single-item groups, childIndex is always 0.
        ActiveOrgLeaderboardData challengeLeaderboardData = (ActiveOrgLeaderboardData) ((OrgChallengeLeaderboardExpandedGroup) group).getItems().get(childIndex);
        holder.onBind(challengeLeaderboardData, group);
    }

    @Override
    public void onBindGroupViewHolder(OrgChallengeLeaderboardCollapseViewHolder holder, int flatPosition, ExpandableGroup group) {
        // The header text is produced by the holder from the group (whose title packs the row
        // fields) and the activity.
        holder.setGroupName(group, activity);
    }
}
