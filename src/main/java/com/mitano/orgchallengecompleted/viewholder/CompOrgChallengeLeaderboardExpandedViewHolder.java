/*
 * Fills the expanded child row under a completed-challenge leaderboard group with one
 * participant's step, outdoor, bonus and total points from an OrgCompletedData, passing each count
 * through Constant.getFormatedAmount before display.
 */
package com.mitano.orgchallengecompleted.viewholder;

import android.view.View;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.mitano.R;
import com.mitano.orgchallengecompleted.model.OrgCompletedData;
import com.mitano.utils.Constant;

import me.grantland.widget.AutofitTextView;

public class CompOrgChallengeLeaderboardExpandedViewHolder extends ChildViewHolder {

    /**
     * There is one auto-sizing text view per point category, looked up once in the constructor, so
     * each rebind only sets text.
     */
    private AutofitTextView league_steps, outdoor_points, bonus_points, total_points;

    public CompOrgChallengeLeaderboardExpandedViewHolder(View itemView) {
        super(itemView);
        league_steps = (AutofitTextView) itemView.findViewById(R.id.league_steps);
        outdoor_points = (AutofitTextView) itemView.findViewById(R.id.outdoor_points);
        bonus_points = (AutofitTextView) itemView.findViewById(R.id.bonus_points);
        total_points = (AutofitTextView) itemView.findViewById(R.id.total_points);
    }

    /**
     * Runs on every bind of a recycled child row. All four texts are overwritten each time, so
     * nothing from an earlier participant remains. The points are boxed Integers and can be null.
     */
    public void onBind(OrgCompletedData DetalsModel, ExpandableGroup listSize) {

        league_steps.setText(Constant.getFormatedAmount(DetalsModel.getStepPoints()));
        outdoor_points.setText(Constant.getFormatedAmount(DetalsModel.getOutdoorPoints()));
        bonus_points.setText(Constant.getFormatedAmount(DetalsModel.getBonusPoints()));
        total_points.setText(Constant.getFormatedAmount(DetalsModel.getTotalChallengePoints()));

    }
}
