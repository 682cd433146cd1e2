/*
 * Shows the point breakdown for one expanded leaderboard entry. onBind takes each of four Number
 * values from the data model, truncates it to an int and passes it through
 * Constant.getFormatedAmount before setting the matching text view.
 */
package com.mitano.challengeactive.viewholder;

import android.view.View;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.mitano.R;
import com.mitano.model.activechallenges.ActiveChallengeLeaderboardData;
import com.mitano.utils.Constant;

import me.grantland.widget.AutofitTextView;

public class ChallengeLeaderboardExpandedViewHolder extends ChildViewHolder {
    private AutofitTextView league_steps,outdoor_points,bonus_points,total_points;


    public ChallengeLeaderboardExpandedViewHolder(View view) {
        super(view);

        league_steps = view.findViewById(R.id.league_steps);
        outdoor_points = view.findViewById(R.id.outdoor_points);
        bonus_points = view.findViewById(R.id.bonus_points);
        total_points = view.findViewById(R.id.total_points);


    }

    /**
     * A recycled holder can be rebound to another entry, so every field is overwritten on each
     * call.
     */
    public void onBind(ActiveChallengeLeaderboardData data, ExpandableGroup group) {
        // intValue drops any fraction, so a step score of 12.7 is shown as the formatted value of
        // 12.
        league_steps.setText(String.valueOf(Constant.getFormatedAmount(data.getStepPoints().intValue())));
        outdoor_points.setText(String.valueOf(Constant.getFormatedAmount(data.getOutdoorPoints().intValue())));
        bonus_points.setText(String.valueOf(Constant.getFormatedAmount(data.getBonusPoints().intValue())));
        total_points.setText(String.valueOf(Constant.getFormatedAmount(data.getTotalChallengePoints().intValue())));
    }


}
