package com.mitano.orghallengesactive.viewholder;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;
import com.mitano.R;
import com.mitano.utils.Constant;

import de.hdodenhof.circleimageview.CircleImageView;

import me.grantland.widget.AutofitTextView;

/**
 * Group (header) row of the organisation challenge leaderboard. It shows rank, avatar, name and
 * points, and the arrow at the end of the points text reflects the expand state.
 */
public class OrgChallengeLeaderboardCollapseViewHolder extends GroupViewHolder {

    private AppCompatTextView pointnumber;
    private CircleImageView userimage;
    private AppCompatTextView orgnisationName;
    AutofitTextView orgnisationpoint;

    public OrgChallengeLeaderboardCollapseViewHolder(View view) {
        super(view);
        pointnumber = view.findViewById(R.id.pointnumber);
        userimage = view.findViewById(R.id.userimage);
        orgnisationName = view.findViewById(R.id.orgnisationName);
        orgnisationpoint = view.findViewById(R.id.orgnisationpoint);
    }

    @Override
    public void expand() {
        orgnisationpoint.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_navigate_down_arrow, 0);
    }

    @Override
    public void collapse() {
        orgnisationpoint.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_navigate_up_arrow, 0);
    }

    /**
     * Title format: rank#####image#####name#####points#####gender. The points are the
     * organisation total, which may carry a fraction ("120.5"); it is shown cut to an int.
     */
    public void setGroupName(ExpandableGroup group, Activity activity) {
        String pointnumber_m = "", image = "", orgnisationName_m = "", points = "", gender = "";

        String[] parts = group.getTitle().split("#####");
        try {
            pointnumber_m = parts[0];
            image = parts[1];
            orgnisationName_m = parts[2];
            points = parts[3];
            gender = parts[4];
        } catch (Exception e) {
            e.printStackTrace();
        }
        pointnumber.setText(pointnumber_m);

        // Any gender other than "m" gets the female placeholder.
        if (gender != null && gender.equalsIgnoreCase("m")) {
            Glide.with(activity).load(image).apply(new RequestOptions().placeholder(R.drawable.male_art)).into(userimage);
        } else {
            Glide.with(activity).load(image).apply(new RequestOptions().placeholder(R.drawable.female_art)).into(userimage);
        }

        orgnisationName.setText(orgnisationName_m);

        int pointsValue = 0;
        try {
            pointsValue = (int) Double.parseDouble(points);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        orgnisationpoint.setText(Constant.getFormatedAmount(pointsValue));
    }
}
