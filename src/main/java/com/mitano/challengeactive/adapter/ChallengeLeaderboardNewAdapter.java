/*
 * Renders a flat leaderboard in a RecyclerView, one row per entry showing rank, a circular profile
 * image, name and formatted total points. The adapter reads the caller's list by reference on
 * every bind, so the list's order sets the row order and its size sets the item count. A row's
 * separator is hidden only on the last position.
 */
package com.mitano.challengeactive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mitano.R;
import com.mitano.model.activechallenges.ActiveChallengeLeaderboardData;
import com.mitano.utils.Constant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class ChallengeLeaderboardNewAdapter extends RecyclerView.Adapter<ChallengeLeaderboardNewAdapter.MyViewHolder> {


    /**
     * Caller's list, read by reference. The constructor replaces the empty default, so the
     * argument must not be null, because getItemCount calls size on it.
     */
    List<ActiveChallengeLeaderboardData> activeChallengeLeaderboardData = new ArrayList<>();
    /**
     * Context handed to Glide for every image load in onBindViewHolder.
     */
    Context context;

    public ChallengeLeaderboardNewAdapter(List<ActiveChallengeLeaderboardData> activeChallengeLeaderboardData, Context context) {
        this.activeChallengeLeaderboardData = activeChallengeLeaderboardData;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView pointnumber;
        AutofitTextView orgnisationpoint;
        private CircleImageView userimage;
        private AppCompatTextView orgnisationName;
        View view_line;

        public MyViewHolder(View view) {
            super(view);
            pointnumber = view.findViewById(R.id.pointnumber);
            userimage =  view.findViewById(R.id.userimage);
            orgnisationName =  view.findViewById(R.id.orgnisationName);
            orgnisationpoint = view.findViewById(R.id.orgnisationpoint);
            view_line = view.findViewById(R.id.view_line);
        }

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.leader_new_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ActiveChallengeLeaderboardData data = activeChallengeLeaderboardData.get(position);
        // Visibility is set in both branches because a recycled holder would otherwise keep the
        // separator state of the row it last showed.
        if(position ==(activeChallengeLeaderboardData.size()-1)){
            // no separator below the last item
            holder.view_line.setVisibility(View.GONE);
        }
        else {
            holder.view_line.setVisibility(View.VISIBLE);
        }

        holder.pointnumber.setText(String.valueOf(data.getRank()));

        // Only a gender of "m", in any case, gets the male placeholder; null or any other value,
        // such as "f", falls to the female one.
        if (data.getGender() != null && data.getGender().equalsIgnoreCase("m")) {
            Glide.with(context)
                    .load(data.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.male_art))
                    .into(holder.userimage);
        } else {
            Glide.with(context)
                    .load(data.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.female_art))
                    .into(holder.userimage);
        }

        holder.orgnisationName.setText(data.getName());
        // Points go through intValue before Constant.getFormatedAmount, so any fractional part is
        // dropped, and a null total would throw here.
        holder.orgnisationpoint.setText(Constant.getFormatedAmount(data.getTotalChallengePoints().intValue()));
    }

    @Override
    public int getItemCount() {
        return activeChallengeLeaderboardData.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change when rows are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives each position its own type, so a holder is
        // only reused for the same position.
        return position;
    }



}
