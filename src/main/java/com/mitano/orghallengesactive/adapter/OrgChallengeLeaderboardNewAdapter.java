/*
 * Binds a flat leaderboard list into leader_new_item rows. Each row shows the rank, the avatar
 * loaded by Glide with a placeholder chosen by gender, the name, and the formatted total points. A
 * divider line is shown under every row except the last one. The list passed to the constructor is
 * held by reference and supplies both the item count and the row data.
 */
package com.mitano.orghallengesactive.adapter;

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
import com.mitano.orghallengesactive.model.ActiveOrgLeaderboardData;
import com.mitano.utils.Constant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class OrgChallengeLeaderboardNewAdapter extends RecyclerView.Adapter<OrgChallengeLeaderboardNewAdapter.MyViewHolder> {
    List<ActiveOrgLeaderboardData> activeChallengeLeaderboardData = new ArrayList<>();
    Context context;

    public OrgChallengeLeaderboardNewAdapter(List<ActiveOrgLeaderboardData> activeChallengeLeaderboardDataList, Context mContext) {
        this.activeChallengeLeaderboardData = activeChallengeLeaderboardDataList;
        this.context = mContext;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView pointnumber;
        private CircleImageView userimage;
        private AppCompatTextView orgnisationName;
        AutofitTextView orgnisationpoint;
        /**
         * The divider under the row; its visibility is reset on every bind.
         */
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

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.leader_new_item, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        ActiveOrgLeaderboardData leaderboardRow = activeChallengeLeaderboardData.get(position);

        // The last row hides its divider, and every other row sets it visible again, because a
        // recycled holder may still carry GONE from an earlier last position; with 5 rows, only
        // position 4 is GONE.
        if (position == activeChallengeLeaderboardData.size() - 1) {
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }

        holder.pointnumber.setText(String.valueOf(leaderboardRow.getRank()));
        // Only a gender of "m" in either case gets the male placeholder; any other value, or a
        // null gender, gets the female one.
        if (leaderboardRow.getGender() != null) {

            if (leaderboardRow.getGender().equalsIgnoreCase("m")) {
                // The placeholder is shown while Glide loads the profile image into the circular
                // view.
                Glide.with(context).load(leaderboardRow.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.male_art)).into(holder.userimage);
            } else {
                Glide.with(context).load(leaderboardRow.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.female_art)).into(holder.userimage);
            }
        } else {
            Glide.with(context).load(leaderboardRow.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.female_art)).into(holder.userimage);
        }
        holder.orgnisationName.setText(leaderboardRow.getName());
        // intValue drops any fractional part of the total before Constant.getFormatedAmount
        // formats it.
        holder.orgnisationpoint.setText(Constant.getFormatedAmount(leaderboardRow.getOrgTotalpoints().intValue()));
    }

    @Override
    public int getItemCount() {
        // This follows the size of the held list, so rows added to it appear once the adapter is
        // notified.
        return activeChallengeLeaderboardData.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, as in the other adapters, so it does not stay with a row's data
        // when the list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row a unique view type, so holders are only reused at
        // their own position; onCreateViewHolder ignores the type.
        return position;
    }
}
