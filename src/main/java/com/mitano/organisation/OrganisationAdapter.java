/*
 * Shows a list of OrganisationSubResponse items as cards with name and logo, and marks the one
 * whose id matches the stored ORGANISATION_ID. Tapping a card passes that item to the
 * CallbackJoinOrgDialog given through setCallback, so the callback must be set before any card can
 * be tapped. updateList replaces the whole list and redraws every row.
 */
package com.mitano.organisation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mitano.R;
import com.mitano.callbacks.CallbackJoinOrgDialog;
import com.mitano.model.organisation.OrganisationSubResponse;
import com.mitano.utils.SharedData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OrganisationAdapter extends RecyclerView.Adapter<OrganisationAdapter.MyViewHolder> {
    /**
     * The list is kept by reference and read directly by getItemCount and onBindViewHolder, so it
     * must not be null.
     */
    List<OrganisationSubResponse> organisationInfoList;
    Context mContext;
    CallbackJoinOrgDialog callbackJoinOrgDialog;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView org_image;
        public AppCompatTextView join_org,org_name;
        public CardView card_view;
        public MyViewHolder(View view) {
            super(view);
            org_image = view.findViewById(R.id.org_image);
            join_org = view.findViewById(R.id.join_org);
            org_name = view.findViewById(R.id.org_name);
            card_view = view.findViewById(R.id.card_view);
        }
    }
    public OrganisationAdapter(Context context, List<OrganisationSubResponse> organisationInfoList) {
        this.organisationInfoList = organisationInfoList;
        mContext = context;
    }
    public void updateList(List<OrganisationSubResponse> organisationInfoList) {
        this.organisationInfoList = organisationInfoList;
        // No per-item changes are worked out, so every visible row is rebound.
        notifyDataSetChanged();
    }
    public void setCallback(CallbackJoinOrgDialog callbackJoinOrgDialog) {
        this.callbackJoinOrgDialog = callbackJoinOrgDialog;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.organisation_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OrganisationAdapter.MyViewHolder holder, int position) {

        final OrganisationSubResponse organisation = organisationInfoList.get(position);
        holder.org_name.setText(organisation.getOrganisationName());


        // Both ids are compared as strings, ignoring case. Both branches set visibility because a
        // reused holder may still show the marker from an earlier bind.
        String org_user_id = String.valueOf(SharedData.getString(mContext, "ORGANISATION_ID"));
        if (org_user_id != null && org_user_id.equalsIgnoreCase(String.valueOf(organisation.getId()))) {
            /*
             * The Organisation is already Joined*/
            holder.join_org.setVisibility(View.VISIBLE);
        } else {
            holder.join_org.setVisibility(View.GONE);
        }

        // The placeholder colour fills the image while the logo loads.
        Glide.with(mContext).load(organisation.getOrganisationLogo())
                .apply(new RequestOptions().placeholder(R.color.placeholder).fitCenter())
                .into(holder.org_image);
        // The listener captures this row's final item, so each card reports its own organisation.
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callbackJoinOrgDialog.openDialog(organisation);
            }
        });
    }
    @Override
    public int getItemCount() {
        return organisationInfoList.size();
    }

    /**
     * Returning the position makes each row its own view type, so a holder is reused only for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {return position;}

}
