/*
 * Lists upcoming organisation challenges as cards in a RecyclerView, one per
 * OrgChallengeListModel. Unlike the other organisation adapters, its constructor takes the Context
 * first and the list second. onCreateViewHolder inflates the card and MyViewHolder stores its
 * child views. onBindViewHolder fills in the name, joined-member count, dates and image, and shows
 * the join_org marker only for challenges already joined. A tap on a card passes that row's model
 * to the callback set through setCallbackJoinOrgChallenge, if one is present.
 */
package com.mitano.orgchallenges.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mitano.R;
import com.mitano.callbacks.CallbackJoinOrgChallenge;
import com.mitano.orgchallenges.model.OrgChallengeListModel;
import com.mitano.utils.Constant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class UpcomingOrganisationAdapter extends RecyclerView.Adapter<UpcomingOrganisationAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Keeps the caller's list reference rather than a copy; it must be non-null, because
     * getItemCount calls size() on it.
     */
    List<OrgChallengeListModel> orgChallengeListModelList = new ArrayList<>();
    /**
     * Looked up when a card is tapped, so a callback set after binding still receives taps; while
     * it is null, taps do nothing.
     */
    CallbackJoinOrgChallenge callbackJoinOrgChallenge;

    public UpcomingOrganisationAdapter(Context context, List<OrgChallengeListModel> orgChallengeListModelList) {
        this.orgChallengeListModelList = orgChallengeListModelList;
        mContext = context;
    }

    public void setCallbackJoinOrgChallenge(CallbackJoinOrgChallenge callbackJoinOrgChallenge) {
        this.callbackJoinOrgChallenge = callbackJoinOrgChallenge;
    }

    /**
     * Points the adapter at the new list and tells RecyclerView that all rows may have changed, so
     * every visible card rebinds.
     */
    public void updateList(List<OrgChallengeListModel> orgChallengeListModelList) {
        this.orgChallengeListModelList = orgChallengeListModelList;
        notifyDataSetChanged();
    }

    /**
     * Inflates the upcoming-card layout for every row and does not use viewType.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.upcoming_organisation_item, parent, false);

        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView org_image;
        public AppCompatTextView join_org;
        public AppCompatTextView org_name;
        public CardView card_view;
        public AppCompatTextView members;
        public AppCompatTextView start_date;
        public AppCompatTextView end_date;

        public MyViewHolder(View view) {
            super(view);
            org_image = (CircleImageView) view.findViewById(R.id.org_image);
            join_org = (AppCompatTextView) view.findViewById(R.id.join_org);
            org_name = (AppCompatTextView) view.findViewById(R.id.org_name);
            card_view = (CardView) view.findViewById(R.id.card_view);
            members = (AppCompatTextView) view.findViewById(R.id.members);
            start_date = (AppCompatTextView) view.findViewById(R.id.start_date);
            end_date = (AppCompatTextView) view.findViewById(R.id.end_date);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        OrgChallengeListModel organisation = orgChallengeListModelList.get(position);

        holder.org_name.setText(organisation.getGetOrgChallengeListData().getOrgName());
        // The joined count is parsed from text, and null, empty or non-numeric input ends up as
        // zero after any parse error is printed. For example, "8" gives "Joined members: 8", and
        // "x" gives "Joined member: 0".
        String joinedmembers = organisation.getGetOrgChallengeListData().getJoinedmembers();
        int joinmember = 0;
        if (joinedmembers != null && !joinedmembers.equalsIgnoreCase("")){
            try {
                joinmember = Integer.parseInt(joinedmembers);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Zero shows the singular label; any other parsed value shows the plural.
            if (joinmember == 0){
                holder.members.setText(String.format("Joined member: %s","0"));
            }else {
                String totalmem = String.valueOf(joinmember);
                holder.members.setText(String.format("Joined members: %s",totalmem));
            }

        } else{
            holder.members.setText(String.format("Joined member: %s","0"));
        }

        holder.start_date.setText(String.format("Start Date: %s",Constant.convertOrgeDateNew(organisation.getGetOrgChallengeListData().getStartDate())));
        holder.end_date.setText(String.format("End Date: %s",Constant.convertOrgeDateNew(organisation.getGetOrgChallengeListData().getEndDate())));

        // Loads the organisation image with the placeholder colour shown until it arrives, scaling
        // it with fitCenter.
        Glide.with(mContext)
                .load(organisation.getGetOrgChallengeListData().getOrgImage())
                .apply(new RequestOptions()
                        .placeholder(R.color.placeholder)
                        .fitCenter())
                .into(holder.org_image);

        // Both branches set visibility, so the marker reflects isJoined on every bind and never
        // keeps the state from an earlier one.
        if (organisation.isJoined()){
            holder.join_org.setVisibility(View.VISIBLE);
        }else{
            holder.join_org.setVisibility(View.GONE);
        }

        // The anonymous listener holds this bind's model, so joinOrg receives the item the card
        // showed when it was bound.
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callbackJoinOrgChallenge != null) {
                    callbackJoinOrgChallenge.joinOrg(organisation);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return orgChallengeListModelList.size();
    }
    /**
     * The id is the row position, so it tracks the index, not the challenge.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position counts as a separate view type, so RecyclerView reuses a holder only for the
     * position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
