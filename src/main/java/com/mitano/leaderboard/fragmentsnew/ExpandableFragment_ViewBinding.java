/*
 * Connects ExpandableFragment's annotated fields to views inside its inflated layout, and later
 * clears them. The constructor, reached through ButterKnife.bind, looks up each id under the root
 * view and assigns the typed result to the matching field. unbind then sets all thirteen fields
 * and its own target reference to null. That target reference is the only state the two methods
 * share: it records whether the bindings are live, so unbind succeeds once per binding.
 */
package com.mitano.leaderboard.fragmentsnew;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitano.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.grantland.widget.AutofitTextView;

public class ExpandableFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind and null afterwards, which is how unbind tells a
     * repeated call.
     */
    private ExpandableFragment target;

    public ExpandableFragment_ViewBinding(ExpandableFragment target, View view) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException, naming the field from the
        // description string, when the id is absent under view or the found view has another type.
        // A layout lacking any of these ids therefore fails here at bind time rather than at first
        // use.
        target.first_winner_name = Utils.findRequiredViewAsType(view, R.id.first_winner_name, "field 'first_winner_name'", AutofitTextView.class);
        target.first_winner_count = Utils.findRequiredViewAsType(view,R.id.first_winner_count, "field 'first_winner_count'", AutofitTextView.class);
        target.second_winner_name = Utils.findRequiredViewAsType(view,R.id.second_winner_name, "field 'second_winner_name'", AutofitTextView.class);
        target.second_winner_count = Utils.findRequiredViewAsType(view,R.id.second_winner_count, "field 'second_winner_count'", AutofitTextView.class);
        target.third_winner_name = Utils.findRequiredViewAsType(view, R.id.third_winner_name, "field 'third_winner_name'", AutofitTextView.class);
        target.third_winner_count = Utils.findRequiredViewAsType(view,R.id.third_winner_count, "field 'third_winner_count'", AutofitTextView.class);
        target.first_winner_layout = Utils.findRequiredViewAsType(view,R.id.first_winner_layout, "field 'first_winner_layout'", LinearLayout.class);
        target.second_winner_layout = Utils.findRequiredViewAsType(view,R.id.second_winner_layout, "field 'second_winner_layout'", LinearLayout.class);
        target.third_winner_layout = Utils.findRequiredViewAsType(view,R.id.third_winner_layout, "field 'third_winner_layout'", LinearLayout.class);
        target.second_winner_image = Utils.findRequiredViewAsType(view, R.id.second_winner_image, "field 'second_winner_image'", CircleImageView.class);
        target.first_winner_image = Utils.findRequiredViewAsType(view,R.id.first_winner_image, "field 'first_winner_image'", CircleImageView.class);
        target.third_winner_image = Utils.findRequiredViewAsType(view, R.id.third_winner_image, "field 'third_winner_image'", CircleImageView.class);
        target.expandable_list = Utils.findRequiredViewAsType(view, R.id.expandable_list, "field 'expandable_list'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
       ExpandableFragment expandableFragment = this.target;
        // A second unbind on the same binding reaches this throw, because the first call cleared
        // target.
        if(expandableFragment== null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields so that the check above catches any repeated call. The field
        // resets that follow drop the fragment's references to views of the discarded hierarchy.
        this.target = null;

        expandableFragment.first_winner_name = null;
        expandableFragment.first_winner_count = null;
        expandableFragment.second_winner_name = null;
        expandableFragment.second_winner_count = null;
        expandableFragment.third_winner_name = null;
        expandableFragment.third_winner_count = null;
        expandableFragment.first_winner_layout = null;
        expandableFragment.second_winner_layout = null;
        expandableFragment.third_winner_layout = null;
        expandableFragment.second_winner_image = null;
        expandableFragment.first_winner_image = null;
        expandableFragment.third_winner_image = null;
        expandableFragment.expandable_list = null;

    }
}
