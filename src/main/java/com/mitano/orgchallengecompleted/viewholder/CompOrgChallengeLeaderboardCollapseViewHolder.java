/*
 * Shows one collapsible leaderboard row of a completed challenge: points text, avatar, name and
 * prize label, with an arrow that flips as the group opens and closes. All row data arrives packed
 * into the group's title string. setGroupName splits that title on a five-hash delimiter and maps
 * each piece to a view.
 */
package com.mitano.orgchallengecompleted.viewholder;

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

public class CompOrgChallengeLeaderboardCollapseViewHolder extends GroupViewHolder {
    private AppCompatTextView pointnumber;
    private CircleImageView userimage;
    private AppCompatTextView orgnisationName;
    AutofitTextView orgnisationpoint;

    public CompOrgChallengeLeaderboardCollapseViewHolder(View itemView) {
        super(itemView);
        pointnumber = (AppCompatTextView) itemView.findViewById(R.id.pointnumber);
        userimage = (CircleImageView) itemView.findViewById(R.id.userimage);
        orgnisationName = (AppCompatTextView) itemView.findViewById(R.id.orgnisationName);
        orgnisationpoint = (AutofitTextView) itemView.findViewById(R.id.orgnisationpoint);
    }

    /**
     * The expandable-list library calls expand and collapse when the group toggles; only the
     * end-side compound drawable of the prize label changes.
     */
    @Override
    public void expand() {
        orgnisationpoint.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_navigate_down_arrow, 0);
    }

    @Override
    public void collapse() {
        orgnisationpoint.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_navigate_up_arrow, 0);
    }


    /**
     * Expects the title as points, image, name, prize amount, gender, cash flag. Example:
     * "1#####img#####Team A#####500#####m#####true" shows "1", loads img with the male
     * placeholder, and labels the prize "₹ 500".
     */
    public void setGroupName(ExpandableGroup group, Activity activity) {

        String[] splitData = group.getTitle().split("#####");

        String pointnumbers = "", image = "", name = "", prizeAmount = "", gender = "", isCash = "";

        // A title with too few pieces throws ArrayIndexOutOfBoundsException, which is caught:
        // pieces already read keep their values and the rest stay empty. String.split also drops
        // trailing empty pieces.
        try {
            pointnumbers = splitData[0];
            image = splitData[1];
            name = splitData[2];
            prizeAmount = splitData[3];
            // the gender is only taken when the cash flag is present as well
            isCash = splitData[5];
            gender = splitData[4];

        } catch (Exception e) {
            e.printStackTrace();
        }

        pointnumber.setText(pointnumbers);

        // Only "m", in either case, picks the male placeholder; an empty or any other gender gets
        // the female one, which shows until the image loads.
        if (gender != null && gender.equalsIgnoreCase("m")) {
            Glide.with(activity).load(image).apply(new RequestOptions().placeholder(R.drawable.male_art)).into(userimage);
        } else {
            Glide.with(activity).load(image).apply(new RequestOptions().placeholder(R.drawable.female_art)).into(userimage);
        }
        orgnisationName.setText(name);

        // isCash starts as "" and split never yields null, so this comparison cannot throw;
        // anything except "true" labels the amount as coins.
        if (isCash.equalsIgnoreCase("true")) {
            orgnisationpoint.setText(String.format("₹ %s", prizeAmount));
        } else {
            orgnisationpoint.setText(String.format("Coins: %s", prizeAmount));
        }

    }

}
