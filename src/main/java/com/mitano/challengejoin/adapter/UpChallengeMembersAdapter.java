/*
 * Lists challenge members in a RecyclerView, each row showing a rank number, a name and a round
 * profile image. The list passed to the constructor is what every row reads from, by position, and
 * what getItemCount reports. Rows are inflated through the activity's inflater service. Each bind
 * loads the image with Glide, picking a placeholder from the member's gender.
 */
package com.mitano.challengejoin.adapter;

import android.app.Activity;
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
import com.mitano.model.upcomingchallengemembers.UpcomingMembersData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UpChallengeMembersAdapter extends RecyclerView.Adapter<UpChallengeMembersAdapter.MyViewHolder> {
    private Activity activity;
    /**
     * The empty default is replaced by the constructor argument.
     */
    private List<UpcomingMembersData> upcomingMembersDataList = new ArrayList<>();

    public UpChallengeMembersAdapter(List<UpcomingMembersData> upcomingMembersDataList, Activity activity) {
        this.upcomingMembersDataList = upcomingMembersDataList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the RecyclerView adds the row itself.
        View itemView = Objects.requireNonNull(inflater).inflate(R.layout.upcoming_members_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final UpcomingMembersData memberData = upcomingMembersDataList.get(position);
        // The first row hides its divider, so lines appear only between rows.
        if (position == 0) {
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }
        // Rank is the adapter position plus one, so the third row shows "3", formatted with the
        // default locale.
        holder.pointnumber.setText(String.format("%d", holder.getAdapterPosition() + 1));
        // Gender "m" or "M" gets the male placeholder; any other value, or null, gets the female
        // placeholder. The same image URL is loaded in every case.
        if (memberData.getGender() != null) {
            if (memberData.getGender().equalsIgnoreCase("m")) {
                Glide.with(activity).load(memberData.getProfileImg())
                        .apply(new RequestOptions().placeholder(R.drawable.male_art)).into(holder.userimage);
            } else {
                Glide.with(activity).load(memberData.getProfileImg())
                        .apply(new RequestOptions().placeholder(R.drawable.female_art)).into(holder.userimage);
            }
        } else {
            Glide.with(activity).load(memberData.getProfileImg())
                    .apply(new RequestOptions().placeholder(R.drawable.female_art)).into(holder.userimage);
        }
        holder.orgnisationName.setText(memberData.getName());
    }

    @Override
    public int getItemCount() {
        return upcomingMembersDataList.size();
    }

    /**
     * Ids follow the position rather than the member.
     */
    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Every position has its own view type, so a holder is reused only for the same position.
     */
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding does not search the
     * layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView orgnisationName, pointnumber;
        CircleImageView userimage;
        View view_line;

        public MyViewHolder(View view) {
            super(view);
            userimage = (CircleImageView) view.findViewById(R.id.userimage);
            orgnisationName = (AppCompatTextView) view.findViewById(R.id.orgnisationName);
            pointnumber = (AppCompatTextView) view.findViewById(R.id.pointnumber);
            view_line = view.findViewById(R.id.view_line);
        }
    }
}
