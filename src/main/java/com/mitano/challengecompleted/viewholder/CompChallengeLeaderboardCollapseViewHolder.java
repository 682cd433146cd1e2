/*
 * Holds one collapsible leaderboard row in a thoughtbot expandable list: rank, avatar, name, and a
 * points value with an arrow that follows the row's state. All of the row's data comes from the
 * group title string, which setGroupName splits and writes into the views. The avatar is loaded
 * with Glide, using a placeholder chosen by gender. The library calls expand and collapse to swap
 * the arrow.
 */
package com.mitano.challengecompleted.viewholder;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;
import com.mitano.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.grantland.widget.AutofitTextView;

public class CompChallengeLeaderboardCollapseViewHolder extends GroupViewHolder {

    private CircleImageView userimage;
    private AppCompatTextView orgnisationName;
    AutofitTextView orgnisationpoint;
    private AppCompatTextView pointnumber;

    public CompChallengeLeaderboardCollapseViewHolder(View itemView) {
        super(itemView);

        pointnumber = (AppCompatTextView) itemView.findViewById(R.id.pointnumber);
        userimage = itemView.findViewById(R.id.userimage);
        orgnisationName = itemView.findViewById(R.id.orgnisationName);
        orgnisationpoint = itemView.findViewById(R.id.orgnisationpoint);
    }

    @Override
    public void expand() {
        // Shows a down arrow on the end side when the row is expanded and an up arrow when it is
        // collapsed. The zeros leave the other sides without a drawable.
        orgnisationpoint.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_navigate_down_arrow,0);

    }

    @Override
    public void collapse() {
        orgnisationpoint.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_navigate_up_arrow,0);

    }

    public void setGroupName(ExpandableGroup group, Activity activity) {
        String rank = "", user_image = "", org_name = "", org_points = "", gender = "";
        // title holds rank, image URL, name, points and gender separated by "#####"
        String[] info_arr = group.getTitle().split("#####");
        // A title with fewer than five parts throws at the first missing index, and the exception
        // is caught. Earlier parts keep their values and the rest stay empty. For example,
        // "3#####url#####Team A" gives rank 3, image url and name Team A, with empty points and
        // gender.
        try {
            rank = info_arr[0];
            user_image = info_arr[1];
            org_name = info_arr[2];
            org_points = info_arr[3];
            gender = info_arr[4];

        } catch (Exception e) {
            e.printStackTrace();
        }
        pointnumber.setText(rank);

        // Only "m", in either case, picks the male placeholder. An empty or any other gender value
        // gets the female one.
        if (gender != null && gender.equalsIgnoreCase("m"))
            Glide.with(activity).load(user_image).apply(new RequestOptions().placeholder(R.drawable.male_art)).into(userimage);
        else
            Glide.with(activity).load(user_image).apply(new RequestOptions().placeholder(R.drawable.female_art)).into(userimage);

        orgnisationName.setText(org_name);
        // Points always get a rupee prefix, so missing points show just "₹".
        orgnisationpoint.setText(String.format("₹%s", org_points));

    }
}
