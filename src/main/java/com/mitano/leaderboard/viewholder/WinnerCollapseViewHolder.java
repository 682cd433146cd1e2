/*
 * Shows one collapsible winner group row: a round profile picture, a name, and an amount with an
 * arrow that flips as the group opens and closes. setGroupName splits the group's title into its
 * four values, loads the picture with Glide and writes the amount, rounded to two decimals, after
 * the symbol in the format string. expand and collapse only swap the arrow drawable.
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

import de.hdodenhof.circleimageview.CircleImageView;

import me.grantland.widget.AutofitTextView;

public class WinnerCollapseViewHolder extends GroupViewHolder {

  private CircleImageView userimage;
  private AppCompatTextView orgnisationName;
  AutofitTextView orgnisationpoint;

    public WinnerCollapseViewHolder(View itemView) {
        super(itemView);
        userimage = itemView.findViewById(R.id.userimage);
        orgnisationName = itemView.findViewById(R.id.orgnisationName);
        orgnisationpoint = itemView.findViewById(R.id.orgnisationpoint);
    }

    @Override
    public void expand() {
        orgnisationpoint.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.ic_navigate_down_arrow, 0);
    }

    @Override
    public void collapse() {
        orgnisationpoint.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.ic_navigate_up_arrow, 0);
    }

    /**
     * The title order is picture, name, amount, gender, one field fewer than the leaderboard group
     * row. A missing trailing part leaves its value as "", which yields the female placeholder or
     * an empty amount.
     */
    public void setGroupName(ExpandableGroup group, Activity activity) {

        String profilePic="",orgName="",male_female= "",Leaguetotalpoint="";
        // The group title carries the fields joined by "#####"
        String[] data =group.getTitle().split("#####");
        try {
            profilePic= data[0];
            orgName= data[1];
            Leaguetotalpoint= data[2];
            male_female = data[3];
        }catch (Exception e){
            e.printStackTrace();
        }
        if(male_female !=null && male_female.equalsIgnoreCase("m"))
            Glide.with(activity).load(profilePic).apply(new RequestOptions().placeholder(R.drawable.male_art)).into(userimage);
        else
            Glide.with(activity).load(profilePic).apply(new RequestOptions().placeholder(R.drawable.female_art)).into(userimage);

        orgnisationName.setText(orgName);
        try {
            // A non-numeric or empty amount is caught, and the point text is cleared.
            double value = Double.valueOf(Leaguetotalpoint);
            // Rounds to two decimals: "1234.567" gives 123456.7, which rounds to 123457 and
            // divides to 1234.57. A whole value such as "50" prints as "50.0", because
            // String.valueOf keeps one decimal.
            double roundedOff = (int) Math.round(value * 100) / 100.0;
            orgnisationpoint.setText(String.format("\u20B9%s",String.valueOf(roundedOff)));
        } catch (Exception e) {
            orgnisationpoint.setText("");
            e.printStackTrace();
        }
    }
}
