/*
 * Shows the completed-challenge leaderboard as a flat list, one row per entry from the list handed
 * in at construction. Each row gets the rank, the name, a circular avatar loaded with Glide with a
 * gender-based placeholder, and a result column. The result text depends on a static reward flag
 * read from the leaderboard activity and on the money flag passed in. The divider under each row
 * is hidden on the last row only.
 */
package com.mitano.challengecompleted.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mitano.R;
import com.mitano.challengecompleted.ChallengeCompletedLeaderboardActivity;
import com.mitano.model.completedchallenges.CompletedChallengesLeaderboardData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class ChallengeCompletedLeaderboardNewAdapter extends RecyclerView.Adapter<ChallengeCompletedLeaderboardNewAdapter.MyViewHolder> {
    /**
     * The constructor stores the caller's list object itself, so later changes the caller makes to
     * it appear after the next notify call.
     */
    List<CompletedChallengesLeaderboardData> activeChallengeLeaderboardData = new ArrayList<>();
    Context context;
    /**
     * Used only when the reward flag is not 1: true gives a currency-symbol prefix to the amount,
     * false a "Coins:" prefix.
     */
    boolean money = false;


    public ChallengeCompletedLeaderboardNewAdapter(List<CompletedChallengesLeaderboardData> activeChallengeLeaderboardData, Context context, boolean money) {
        this.activeChallengeLeaderboardData = activeChallengeLeaderboardData;
        this.context = context;
        this.money = money;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView pointnumber;
        private CircleImageView userimage;
        private AppCompatTextView orgnisationName;
        AutofitTextView orgnisationpoint;
        View view_line;

        public MyViewHolder(View view) {
            super(view);
            pointnumber = view.findViewById(R.id.pointnumber);
            userimage = view.findViewById(R.id.userimage);
            orgnisationName = view.findViewById(R.id.orgnisationName);
            orgnisationpoint = view.findViewById(R.id.orgnisationpoint);
            view_line = view.findViewById(R.id.view_line);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.leader_new_item, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CompletedChallengesLeaderboardData data = activeChallengeLeaderboardData.get(position);

        // Comparing with size minus one hides the divider only under the final row. The else
        // branch sets it back so a holder bound again never keeps a stale visibility from an
        // earlier bind.
        if (position == (activeChallengeLeaderboardData.size() - 1)) {
            holder.view_line.setVisibility(View.GONE);

        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }
        holder.pointnumber.setText(String.valueOf(data.getRank()));
        // Only a non-null gender equal to "m" in any case picks the male placeholder; null, empty
        // or any other value falls to the female one.
        if (data.getGender() != null && data.getGender().equalsIgnoreCase("m")) {
            Glide.with(context).load(data.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.male_art)).into(holder.userimage);
        } else {
            Glide.with(context).load(data.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.female_art)).into(holder.userimage);
        }
        holder.orgnisationName.setText(data.getName());
        // Reward flag 1 shows a status word instead of an amount. Disqualified wins over the
        // participants value, and a participants value other than 0 or 1 leaves the text as it
        // was.
        if (ChallengeCompletedLeaderboardActivity.challengeReward == 1) {
            if (data.getDisqualified() == 1) {
                holder.orgnisationpoint.setText("Disqualified");
            } else if (data.getParticipants() == 1) {
                holder.orgnisationpoint.setText("Winner");
            } else if (data.getParticipants() == 0) {
                holder.orgnisationpoint.setText("Participant");
            }

        } else {
            if (money) {
                holder.orgnisationpoint.setText(String.format("\u20B9 %s", data.getWinningPrice()));
            } else {
                holder.orgnisationpoint.setText(String.format("Coins: %s", data.getWinningPrice()));
            }
        }


    }

    @Override
    public int getItemCount() {
        return activeChallengeLeaderboardData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
