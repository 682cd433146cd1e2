/*
 * A flat RecyclerView adapter that draws one row per GlobalLeaderboard entry, showing rank,
 * profile picture, name and formatted league points, with a divider under every row but the last.
 * Rows are inflated from leader_new_item, their views are looked up once per holder in
 * MyViewHolder, and they are filled in onBindViewHolder straight from the list given to the
 * constructor. Glide loads each picture using the stored Context.
 */
package com.mitano.leaderboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mitano.R;
import com.mitano.model.leaderboard.GlobalLeaderboard;
import com.mitano.utils.Constant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class LeaderboardNewAdapter extends RecyclerView.Adapter<LeaderboardNewAdapter.MyViewHolder> {
    List<GlobalLeaderboard> prizesLeaderboardList=new ArrayList<>();
    Context context;
    public LeaderboardNewAdapter(List<GlobalLeaderboard> prizesLeaderboardList,Context context) {
        // The caller's list object is stored as is, replacing the empty default, so the adapter
        // reads whatever that list holds at bind time.
        this.prizesLeaderboardList=prizesLeaderboardList;
        this.context=context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.leader_new_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id follows the slot and not the entry in it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position it was first created for.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        GlobalLeaderboard globalLeaderboard=prizesLeaderboardList.get(position);

        // Both branches set the visibility because holders are reused and keep whatever they last
        // had; with 5 entries, only position 4 loses its divider.
        if (position==prizesLeaderboardList.size()-1){
            holder.view_line.setVisibility(View.GONE);
        }else {
            holder.view_line.setVisibility(View.VISIBLE);
        }

        holder.pointnumber.setText(String.valueOf(globalLeaderboard.getRank()));

        // A gender of "m" in any case picks the male placeholder; any other value, including null,
        // falls to the female one, which Glide shows while the image loads.
        if (globalLeaderboard.getGender() != null && globalLeaderboard.getGender().equalsIgnoreCase("m")) {
            Glide.with(context)
                    .load(globalLeaderboard.getProfileImg())
                    .apply(new RequestOptions().placeholder(R.drawable.male_art))
                    .into(holder.userimage);
        } else {
            Glide.with(context)
                    .load(globalLeaderboard.getProfileImg())
                    .apply(new RequestOptions().placeholder(R.drawable.female_art))
                    .into(holder.userimage);
        }
        holder.orgnisationName.setText(globalLeaderboard.getName());

        // intValue drops any fractional part before Constant.getFormatedAmount formats the value;
        // for a Double, 1234.9 becomes 1234.
        holder.orgnisationpoint.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard.
                getLeaguetotalpoint().intValue())));

    }

    @Override
    public int getItemCount() {
        return prizesLeaderboardList.size();
    }

    /**
     * Holds the row's views, found once when the holder is created, so binding does no lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView pointnumber;
        private CircleImageView userimage;
        private AppCompatTextView orgnisationName;
        AutofitTextView orgnisationpoint;
        View view_line;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            pointnumber          = itemView.findViewById(R.id.pointnumber);
            userimage            = itemView.findViewById(R.id.userimage);
            orgnisationName      = itemView.findViewById(R.id.orgnisationName);
            orgnisationpoint     = itemView.findViewById(R.id.orgnisationpoint);
            view_line            = itemView.findViewById(R.id.view_line);

        }
    }
}
