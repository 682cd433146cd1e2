/*
 * Fills one leaderboard group row from a title string delimited by "#####", and flips the arrow
 * beside the points when the group opens or closes. setGroupName splits the title into rank, image
 * URL, name, points and gender, loads the image with Glide into the round avatar, and sets the
 * text fields. expand and collapse only swap the right-hand drawable of the points view.
 */
package com.mitano.challengeactive.viewholder;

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

public class ChallengeLeaderboardCollapseViewHolder extends GroupViewHolder {

    private AppCompatTextView pointnumber;
    private CircleImageView userimage;
    private AppCompatTextView orgnisationName;
    AutofitTextView orgnisationpoint;

    public ChallengeLeaderboardCollapseViewHolder(View view) {
        super(view);
        pointnumber = view.findViewById(R.id.pointnumber);
        userimage = view.findViewById(R.id.userimage);
        orgnisationName = view.findViewById(R.id.orgnisationName);
        orgnisationpoint = view.findViewById(R.id.orgnisationpoint);
    }

    @Override
    public void expand() {
        // Only the end slot gets an arrow; passing zero clears the other three slots.
        orgnisationpoint.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_navigate_down_arrow, 0);
    }

    @Override
    public void collapse() {
        orgnisationpoint.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_navigate_up_arrow, 0);

    }

    public void setGroupName(ExpandableGroup group, Activity activity) {
        String pointnumber_m = "",image = "",orgnisationName_m = "", points = "",gender = "";

        // Title format: rank#####image#####name#####points#####gender
        String[] parts = group.getTitle().split("#####");
        // Parts are copied in order, so a title with three parts fills rank, image and name and
        // then throws on index 3, leaving points and gender as empty strings.
        try {
            pointnumber_m = parts[0];
            image = parts[1];
            orgnisationName_m = parts[2];
            points = parts[3];
            gender = parts[4];

        }catch (Exception e){
            e.printStackTrace();
        }
        pointnumber.setText(pointnumber_m);

        // The match ignores case, so "M" or "m" picks the male placeholder; anything else,
        // including a missing gender, gets the female one.
        if (gender != null && gender.equalsIgnoreCase("m")){
            Glide.with(activity).load(image).apply(new RequestOptions().placeholder(R.drawable.male_art)).into(userimage);
        }else {
            Glide.with(activity).load(image).apply(new RequestOptions().placeholder(R.drawable.female_art)).into(userimage);
        }

        orgnisationName.setText(orgnisationName_m);

        // The parse sits outside the try, so points must be a whole-number string such as "1200"
        // or this method throws.
        orgnisationpoint.setText(String.valueOf(Constant.getFormatedAmount(Integer.parseInt(points))));

    }
}
