/*
 * Fills RecyclerView rows for the global leaderboard, using the same leader_item layout as the
 * organisation adapter. Each row shows rank, name, league total points and an avatar, and the
 * signed-in user's row is highlighted. The stored USER_ID is read once in the constructor, and the
 * list passed in is used directly. onBindViewHolder fills each row from the entry at that
 * position. Because getItemViewType returns the position, holders are only reused for the same
 * position.
 */
package com.mitano.leaderboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mitano.R;
import com.mitano.model.leaderboard.GlobalLeaderboard;
import com.mitano.utils.SharedData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LeaderboardGlobalAdapter extends RecyclerView.Adapter<LeaderboardGlobalAdapter.MyViewHolder> {

    /**
     * The constructor swaps this empty list for the caller's list reference, so edits to that list
     * are what the adapter shows after notification.
     */
    List<GlobalLeaderboard> globalLeaderboardList = new ArrayList<>();
    Context mContext;
    /**
     * Read once from SharedData when the adapter is built; a user id changed later is not picked
     * up by this adapter.
     */
    private String mUserID = "";

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * All three text views are plain TextViews here, so the same layout ids also work as
         * TextView.
         */
        public TextView orgnisationName, orgnisationpoint, pointnumber;
        CircleImageView userimage;
        RelativeLayout main_item;

        public MyViewHolder(View view) {
            super(view);
            orgnisationName = view.findViewById(R.id.orgnisationName);
            orgnisationpoint = view.findViewById(R.id.orgnisationpoint);
            pointnumber = view.findViewById(R.id.pointnumber);
            userimage = (CircleImageView) view.findViewById(R.id.userimage);
            main_item = (RelativeLayout) view.findViewById(R.id.main_item);
        }
    }


    public LeaderboardGlobalAdapter(Context context, List<GlobalLeaderboard> organisationLeaderboardList) {
        this.globalLeaderboardList = organisationLeaderboardList;
        this.mContext = context;
        mUserID = SharedData.getString(context, "USER_ID");
    }

    @Override
    public LeaderboardGlobalAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView adds it itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.leader_item, parent, false);

        return new LeaderboardGlobalAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LeaderboardGlobalAdapter.MyViewHolder holder, int position) {
        GlobalLeaderboard globalLeaderboard = globalLeaderboardList.get(position);
        holder.pointnumber.setText(String.valueOf(globalLeaderboard.getRank()));
        holder.orgnisationName.setText(String.valueOf(globalLeaderboard.getName()));
        // Points come from the league total rather than the organisation total that the other
        // adapter shows.
        holder.orgnisationpoint.setText(String.valueOf(globalLeaderboard.getLeaguetotalpoint()));

        // A non-empty profile image URL wins; without one, gender "M" in any case picks male_art,
        // and any other value, null included, picks female_art.
        if(globalLeaderboard.getProfileImg()!=null && !globalLeaderboard.getProfileImg().equalsIgnoreCase("")){
            Glide.with(mContext).load(globalLeaderboard.getProfileImg()).apply(new RequestOptions().placeholder(R.color.placeholder).fitCenter()).into(holder.userimage);
        }
        else{
            if(globalLeaderboard.getGender()!=null && globalLeaderboard.getGender().equalsIgnoreCase("M")){
                Glide.with(mContext).load(R.drawable.male_art).apply(new RequestOptions().placeholder(R.color.placeholder).fitCenter()).into(holder.userimage);
            }else {
                Glide.with(mContext).load(R.drawable.female_art).apply(new RequestOptions().placeholder(R.color.placeholder).fitCenter()).into(holder.userimage);
            }
        }
        // A null or empty stored id leaves every row unhighlighted; each branch sets all four
        // properties so a rebound holder is fully reset.
        if (mUserID == null || mUserID.equalsIgnoreCase("")){
            holder.main_item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            holder.orgnisationName.setTextColor(ContextCompat.getColor(mContext,R.color.black));
            holder.pointnumber.setTextColor(ContextCompat.getColor(mContext,R.color.black));
            holder.orgnisationpoint.setBackgroundResource(R.drawable.leaderboard_item);
        }
        else if (mUserID.equalsIgnoreCase(String.valueOf(globalLeaderboard.getUserid()))) {
            holder.main_item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            holder.orgnisationName.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            holder.pointnumber.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            holder.orgnisationpoint.setBackgroundResource(R.drawable.leaderboard_item_white);
        }
        else{
            holder.main_item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            holder.orgnisationName.setTextColor(ContextCompat.getColor(mContext,R.color.black));
            holder.pointnumber.setTextColor(ContextCompat.getColor(mContext,R.color.black));
            holder.orgnisationpoint.setBackgroundResource(R.drawable.leaderboard_item);
        }

    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the constructor was given a null list.
        return globalLeaderboardList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps each row's holder tied to its own position.
        return position;
    }
}
