/*
 * Fills the expanded child row of a completed-challenge leaderboard entry with four numbers: step,
 * outdoor, bonus and total challenge points. Each value is taken from the leaderboard record
 * passed to onBind, cut to an int, and formatted by Constant.getFormatedAmount before being set as
 * text.
 */
package com.mitano.challengecompleted.viewholder;

import android.view.View;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.mitano.R;
import com.mitano.model.completedchallenges.CompletedChallengesLeaderboardData;
import com.mitano.utils.Constant;

import me.grantland.widget.AutofitTextView;

public class CompChallengeLeaderboardExpandedViewHolder extends ChildViewHolder {

    private AutofitTextView league_steps,outdoor_points,bonus_points,total_points;

    public CompChallengeLeaderboardExpandedViewHolder(View itemView) {
        super(itemView);
        league_steps=(AutofitTextView) itemView.findViewById(R.id.league_steps);
        outdoor_points=(AutofitTextView) itemView.findViewById(R.id.outdoor_points);
        bonus_points=(AutofitTextView) itemView.findViewById(R.id.bonus_points);
        total_points=(AutofitTextView) itemView.findViewById(R.id.total_points);
    }

    public void onBind(CompletedChallengesLeaderboardData challengeLyData, ExpandableGroup expandableGroup) {

        // intValue drops any fractional part, so 1234.9 becomes 1234. A null getter result would
        // throw a NullPointerException here and on the three lines below.
        league_steps.setText(String.valueOf(Constant.getFormatedAmount(challengeLyData.getStepPoints().intValue())));
        outdoor_points.setText(String.valueOf(Constant.getFormatedAmount(challengeLyData.getOutdoorPoints().intValue())));
        bonus_points.setText(String.valueOf(Constant.getFormatedAmount(challengeLyData.getBonusPoints().intValue())));
        total_points.setText(String.valueOf(Constant.getFormatedAmount(challengeLyData.getTotalChallengePoints().intValue())));
    }
}
