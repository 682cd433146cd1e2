/*
 * Fills RecyclerView rows for an organisation leaderboard, showing rank, name, total points and an
 * avatar for each entry. The row whose user id matches the stored USER_ID is highlighted. The
 * constructor keeps the caller's list and reads USER_ID once; onCreateViewHolder inflates
 * leader_item and onBindViewHolder fills it from the entry at that position. getItemViewType
 * returns the position itself, so each position has its own view type and holders are not shared
 * between positions.
 */
package com.mitano.leaderboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mitano.R;
import com.mitano.model.leaderboard.OrganisationLeaderboard;
import com.mitano.utils.SharedData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.MyViewHolder> {

    /**
     * The constructor replaces this with the caller's list itself, not a copy, so the caller's
     * later edits show up once the adapter is notified.
     */
    List<OrganisationLeaderboard> organisationLeaderboardList = new ArrayList<>();
    Context mcontext;
    /**
     * Read once in the constructor; onBindViewHolder checks it for null or empty before comparing.
     */
    private String mUserID = "";

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView pointnumber, orgnisationName;
        /**
         * The points view is an AutofitTextView, while rank and name are plain AppCompatTextViews.
         */
        AutofitTextView orgnisationpoint;
        CircleImageView userimage;
        RelativeLayout main_item;

        public MyViewHolder(View view) {
            super(view);
            pointnumber = (AppCompatTextView) view.findViewById(R.id.pointnumber);
            orgnisationName = (AppCompatTextView) view.findViewById(R.id.orgnisationName);
            orgnisationpoint = view.findViewById(R.id.orgnisationpoint);
            userimage = (CircleImageView) view.findViewById(R.id.userimage);
            main_item = (RelativeLayout) view.findViewById(R.id.main_item);
        }
    }


    public LeaderboardAdapter(Context context, List<OrganisationLeaderboard> organisationLeaderboardList) {
        this.organisationLeaderboardList = organisationLeaderboardList;
        this.mcontext = context;
        mUserID = SharedData.getString(context, "USER_ID");
    }

    @Override
    public LeaderboardAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params
        // while leaving the attaching to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.leader_item, parent, false);

        return new LeaderboardAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LeaderboardAdapter.MyViewHolder holder, int position) {
        OrganisationLeaderboard organisationLeaderboard = organisationLeaderboardList.get(position);
        holder.pointnumber.setText(String.valueOf(organisationLeaderboard.getRank()));
        holder.orgnisationName.setText(String.valueOf(organisationLeaderboard.getName()));
        holder.orgnisationpoint.setText(String.valueOf(organisationLeaderboard.getTotalpoints()));

        // Avatar choice: a non-empty profile URL is loaded first; otherwise gender "M" in any case
        // (for example "m") gets male_art, and every other gender, including null, gets
        // female_art.
        if(organisationLeaderboard.getProfileImg()!=null && !organisationLeaderboard.getProfileImg().equalsIgnoreCase("")){
            Glide.with(mcontext).load(organisationLeaderboard.getProfileImg()).apply(new RequestOptions().placeholder(R.color.placeholder).fitCenter()).into(holder.userimage);
        }
        else{
            if(organisationLeaderboard.getGender()!=null && organisationLeaderboard.getGender().equalsIgnoreCase("M")){
                Glide.with(mcontext).load(R.drawable.male_art).apply(new RequestOptions().placeholder(R.color.placeholder).fitCenter()).into(holder.userimage);
            }else {
                Glide.with(mcontext).load(R.drawable.female_art).apply(new RequestOptions().placeholder(R.color.placeholder).fitCenter()).into(holder.userimage);
            }
        }
        // Every branch sets all four colours and backgrounds, so a holder that is bound again
        // never keeps a stale highlight; with no stored user id, no row is highlighted.
        if (mUserID == null || mUserID.equalsIgnoreCase("")){
            holder.main_item.setBackgroundColor(ContextCompat.getColor(mcontext, R.color.white));
            holder.orgnisationName.setTextColor(ContextCompat.getColor(mcontext,R.color.black));
            holder.pointnumber.setTextColor(ContextCompat.getColor(mcontext,R.color.black));
            holder.orgnisationpoint.setBackgroundResource(R.drawable.leaderboard_item);
        }
        else if (mUserID.equalsIgnoreCase(String.valueOf(organisationLeaderboard.getUserid()))) {
            holder.main_item.setBackgroundColor(ContextCompat.getColor(mcontext, R.color.colorPrimary));
            holder.orgnisationName.setTextColor(ContextCompat.getColor(mcontext,R.color.white));
            holder.pointnumber.setTextColor(ContextCompat.getColor(mcontext,R.color.white));
            holder.orgnisationpoint.setBackgroundResource(R.drawable.leaderboard_item_white);
        }
        else{
            holder.main_item.setBackgroundColor(ContextCompat.getColor(mcontext, R.color.white));
            holder.orgnisationName.setTextColor(ContextCompat.getColor(mcontext,R.color.black));
            holder.pointnumber.setTextColor(ContextCompat.getColor(mcontext,R.color.black));
            holder.orgnisationpoint.setBackgroundResource(R.drawable.leaderboard_item);
        }

    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw NullPointerException.
        return organisationLeaderboardList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each row its own holder pool, so rows are not
        // recycled into other positions.
        return position;
    }
}
