/*
 * Fills the child row under an expanded leaderboard group with one GlobalLeaderboard entry: step
 * points, outdoor points, bonus points and league total. The constructor caches the four text
 * views. onBind fills them, turning each value into an int before Constant.getFormatedAmount
 * formats it.
 */
package com.mitano.leaderboard.viewholder;

import android.view.View;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.mitano.R;
import com.mitano.model.leaderboard.GlobalLeaderboard;
import com.mitano.utils.Constant;

import me.grantland.widget.AutofitTextView;

public class LeaderboardExpandedViewHolder extends ChildViewHolder {
    private AutofitTextView league_steps;
    private AutofitTextView outdoor_points;
    private AutofitTextView bonus_points;
    private AutofitTextView total_points;

    public LeaderboardExpandedViewHolder(View itemView) {
        super(itemView);
        league_steps = itemView.findViewById(R.id.league_steps);
        outdoor_points = itemView.findViewById(R.id.outdoor_points);
        bonus_points = itemView.findViewById(R.id.bonus_points);
        total_points = itemView.findViewById(R.id.total_points);
    }

    public void onBind(GlobalLeaderboard globalLeaderboard , ExpandableGroup group) {

        // intValue() is called directly on each getter result, so a null step, outdoor, bonus or
        // total value throws NullPointerException here instead of leaving the field blank.
        league_steps.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard.getSteppoints().intValue())));
        outdoor_points.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard.getOutdoorpoint().intValue())));
        bonus_points.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard.getBonuspoints().intValue())));
        total_points.setText(String.valueOf(Constant.getFormatedAmount(globalLeaderboard.getLeaguetotalpoint().intValue())));
    }
}
