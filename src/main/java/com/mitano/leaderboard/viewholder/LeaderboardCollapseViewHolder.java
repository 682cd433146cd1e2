/*
 * Shows one collapsible leaderboard group row: a number, a round profile picture, a name, and a
 * league total with an arrow that flips with the group's state. setGroupName unpacks every value
 * from the group's title string, loads the picture with Glide and formats the total through
 * Constant.getFormatedAmount. expand and collapse only swap the arrow drawable, and the library's
 * GroupViewHolder calls them when the group toggles.
 */
package com.mitano.leaderboard.viewholder;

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

public class LeaderboardCollapseViewHolder extends GroupViewHolder {

  private AppCompatTextView pointnumber;
  AutofitTextView orgnisationpoint;
  private CircleImageView userimage;
  private AppCompatTextView orgnisationName;

    public LeaderboardCollapseViewHolder(View itemView) {
        super(itemView);
        pointnumber = itemView.findViewById(R.id.pointnumber);
        userimage = itemView.findViewById(R.id.userimage);
        orgnisationName = itemView.findViewById(R.id.orgnisationName);
        orgnisationpoint = itemView.findViewById(R.id.orgnisationpoint);
    }

    @Override
    public void expand() {
        // The third argument is the right-hand drawable, and 0 leaves the other sides empty.
        orgnisationpoint.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.ic_navigate_down_arrow, 0);
    }

    @Override
    public void collapse() {
        orgnisationpoint.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.ic_navigate_up_arrow, 0);
    }

    /**
     * Expects a title such as "4#####picUrl#####Team A#####1500#####m", holding points, picture,
     * name, league total and gender. With fewer parts, the index that runs past the array throws
     * inside the try and the remaining values stay "". A three-part title therefore shows the
     * female placeholder and an empty total.
     */
    public void setGroupName(ExpandableGroup group, Activity activity) {

        String points="",profilePic="",orgName="",male_female= "",Leaguetotalpoint="";
        // The group title carries the fields joined by "#####"
        String[] data =group.getTitle().split("#####");
        try {
            points= data[0];
            profilePic= data[1];
            orgName= data[2];
            Leaguetotalpoint= data[3];
            male_female = data[4];
        }catch (Exception e){
            e.printStackTrace();
        }

        pointnumber.setText(points);
        // Only "m", in any case, picks the male placeholder; any other value, including the empty
        // default, picks the female one. Glide shows the placeholder while the picture loads.
        if(male_female !=null && male_female.equalsIgnoreCase("m"))
            Glide.with(activity).load(profilePic).apply(new RequestOptions().placeholder(R.drawable.male_art)).into(userimage);
        else
            Glide.with(activity).load(profilePic).apply(new RequestOptions().placeholder(R.drawable.female_art)).into(userimage);
            // Runs after either load branch, since only the preceding statement belongs to the
            // else.
            orgnisationName.setText(orgName);
        // An integer league total is formatted; any other value (such as "" or a decimal) is shown
        // as it is.
        try {
            orgnisationpoint.setText(String.valueOf(Constant.getFormatedAmount(Integer.parseInt(Leaguetotalpoint))));
        } catch (NumberFormatException e) {
            orgnisationpoint.setText(Leaguetotalpoint);
        }
    }
}
