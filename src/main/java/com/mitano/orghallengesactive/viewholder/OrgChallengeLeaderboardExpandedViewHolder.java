/*
 * Binds one ActiveOrgLeaderboardData to four text views, passing each point total through toInt
 * and then Constant.getFormatedAmount.
 */
package com.mitano.orghallengesactive.viewholder;

import android.view.View;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.mitano.R;
import com.mitano.orghallengesactive.model.ActiveOrgLeaderboardData;
import com.mitano.utils.Constant;

import me.grantland.widget.AutofitTextView;

/**
 * Child row shown under an expanded group, with the per-category point breakdown for one
 * participant. Fractions are cut, so 99.7 points show as 99.
 */
public class OrgChallengeLeaderboardExpandedViewHolder extends ChildViewHolder {
    /**
     * Looked up once in the constructor, so each rebind only sets text.
     */
    private AutofitTextView league_steps, outdoor_points, bonus_points, total_points;

    public OrgChallengeLeaderboardExpandedViewHolder(View view) {
        super(view);
        league_steps = view.findViewById(R.id.league_steps);
        outdoor_points = view.findViewById(R.id.outdoor_points);
        bonus_points = view.findViewById(R.id.bonus_points);
        total_points = view.findViewById(R.id.total_points);
    }

    /**
     * Each total is handled on its own, so one null field shows 0 without affecting the other
     * three.
     */
    public void onBind(ActiveOrgLeaderboardData data, ExpandableGroup group) {
        // Example: a step total of 1234.9 becomes 1234 before formatting; the views never round
        // up.
        league_steps.setText(Constant.getFormatedAmount(toInt(data.getStepPoints())));
        outdoor_points.setText(Constant.getFormatedAmount(toInt(data.getOutdoorPoints())));
        bonus_points.setText(Constant.getFormatedAmount(toInt(data.getBonusPoints())));
        total_points.setText(Constant.getFormatedAmount(toInt(data.getOrgTotalpoints())));
    }

    /**
     * A missing value shows as 0.
     */
    private static int toInt(Number value) {
        // For the Double values passed here, intValue narrows toward zero, so -2.8 gives -2, and
        // values beyond int range saturate at the int limits.
        return value == null ? 0 : value.intValue();
    }
}
