/*
 * Lists the participants of a completed organisation challenge, one row each showing rank, avatar,
 * name and prize. The list and the money flag are fixed at construction. The money flag picks a
 * rupee-sign prefix over a "Diamonds:" label for every prize in the list. The caller's list is
 * held without a copy, so later changes to it show only after the caller notifies the adapter.
 */
package com.mitano.orgchallengecompleted.adapter;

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
import com.mitano.orgchallengecompleted.model.OrgCompletedData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class CompOrganisationNewAdapter extends RecyclerView.Adapter<CompOrganisationNewAdapter.MyViewHolder> {
    /**
     * The constructor always replaces this empty list; passing null makes getItemCount throw.
     */
    List<OrgCompletedData> activeChallengeLeaderboardData = new ArrayList<>();
    Context context;
    boolean money = false;

    public CompOrganisationNewAdapter(List<OrgCompletedData> activeChallengeLeaderboardData, Context context, boolean money) {
        this.activeChallengeLeaderboardData = activeChallengeLeaderboardData;
        this.context = context;
        this.money = money;
    }

    @NonNull
    @Override
    public CompOrganisationNewAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.leader_new_item, viewGroup, false);
        return new CompOrganisationNewAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CompOrganisationNewAdapter.MyViewHolder myViewHolder, int i) {
        OrgCompletedData activeChallengeLeaderboardData1 = activeChallengeLeaderboardData.get(i);

        // Only the last row hides its divider line; with 3 rows, for example, index 2 has no line
        // and indices 0 and 1 show one.
        if (i == activeChallengeLeaderboardData.size() - 1) {
            myViewHolder.view_line.setVisibility(View.GONE);
        } else {
            myViewHolder.view_line.setVisibility(View.VISIBLE);
        }
        myViewHolder.pointnumber.setText(String.valueOf(activeChallengeLeaderboardData1.getRank()));
        // Gender "m" in any letter case picks the male placeholder; null, empty or any other value
        // gets the female one. The placeholder shows while the profile image loads.
        if (activeChallengeLeaderboardData1.getGender() != null && activeChallengeLeaderboardData1.getGender().equalsIgnoreCase("m")) {
            Glide.with(context).load(activeChallengeLeaderboardData1.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.male_art)).into(myViewHolder.userimage);
        } else {
            Glide.with(context).load(activeChallengeLeaderboardData1.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.female_art)).into(myViewHolder.userimage);
        }
        myViewHolder.orgnisationName.setText(activeChallengeLeaderboardData1.getName());
        if (money){
            myViewHolder.orgnisationpoint.setText(String.format("\u20b9 %s", activeChallengeLeaderboardData1.getWinningPrice()));
        }else {
            myViewHolder.orgnisationpoint.setText(String.format("Diamonds: %s", activeChallengeLeaderboardData1.getWinningPrice()));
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

    /**
     * Returning the position as the view type makes every row its own type, so a holder is only
     * ever reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up the row's child views once when the holder is created, so binding only sets their
     * content.
     */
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
}
