/*
 * Binds the views of a CompletedOrgChallengeLeaderboardFragment's layout onto that fragment's
 * fields. The constructor finds each required view by id, casts it to the field's type and assigns
 * it, and it routes clicks on the three podium layouts to the target's second_winner_layout
 * method. unbind, allowed only once, nulls each view field and detaches the three click listeners.
 */
package com.mitano.orgchallengecompleted.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.grantland.widget.AutofitTextView;

public class CompletedOrgChallengeLeaderboardFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; null after unbind, which is what makes a repeated unbind fail.
     */
    private CompletedOrgChallengeLeaderboardFragment target;

    /**
     * Remembers the first_winner_layout view so its listener can be cleared in unbind.
     */
    private View view7f0901f2;

    /**
     * Remembers the second_winner_layout view so its listener can be cleared in unbind.
     */
    private View view7f09048a;

    /**
     * Remembers the third_winner_layout view so its listener can be cleared in unbind.
     */
    private View view7f090531;

    public CompletedOrgChallengeLeaderboardFragment_ViewBinding(CompletedOrgChallengeLeaderboardFragment target,
                                                                View source) {
        this.target = target;

        // One local holds each clickable view between the lookup, the cast, the stored field and
        // the listener.
        View view;
        // If an id is absent or the view has the wrong type, these calls fail here with the quoted
        // field text, so a field is never left silently null.
        target.first_winner_name = Utils.findRequiredViewAsType(source, R.id.first_winner_name, "field 'first_winner_name'", AutofitTextView.class);
        target.first_winner_count = Utils.findRequiredViewAsType(source, R.id.first_winner_count, "field 'first_winner_count'", AutofitTextView.class);
        target.second_winner_name = Utils.findRequiredViewAsType(source, R.id.second_winner_name, "field 'second_winner_name'", AutofitTextView.class);
        target.second_winner_count = Utils.findRequiredViewAsType(source, R.id.second_winner_count, "field 'second_winner_count'", AutofitTextView.class);
        target.third_winner_name = Utils.findRequiredViewAsType(source, R.id.third_winner_name, "field 'third_winner_name'", AutofitTextView.class);
        target.third_winner_count = Utils.findRequiredViewAsType(source, R.id.third_winner_count, "field 'third_winner_count'", AutofitTextView.class);
        view = Utils.findRequiredView(source, R.id.first_winner_layout, "field 'first_winner_layout' and method 'second_winner_layout'");
        target.first_winner_layout = Utils.castView(view, R.id.first_winner_layout, "field 'first_winner_layout'", LinearLayout.class);
        view7f0901f2 = view;
        // The debouncing listener ignores a click that follows another handled click too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.second_winner_layout(p0);
            }
        });
        // Each of the three layouts calls the same target method with the view that was clicked.
        view = Utils.findRequiredView(source, R.id.second_winner_layout, "field 'second_winner_layout' and method 'second_winner_layout'");
        target.second_winner_layout = Utils.castView(view, R.id.second_winner_layout, "field 'second_winner_layout'", LinearLayout.class);
        view7f09048a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.second_winner_layout(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.third_winner_layout, "field 'third_winner_layout' and method 'second_winner_layout'");
        target.third_winner_layout = Utils.castView(view, R.id.third_winner_layout, "field 'third_winner_layout'", LinearLayout.class);
        view7f090531 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.second_winner_layout(p0);
            }
        });
        // These four views are assigned without click handling.
        target.leader_recycler_view = Utils.findRequiredViewAsType(source, R.id.leader_recycler_view, "field 'leader_recycler_view'", RecyclerView.class);
        target.second_winner_image = Utils.findRequiredViewAsType(source, R.id.second_winner_image, "field 'second_winner_image'", CircleImageView.class);
        target.first_winner_image = Utils.findRequiredViewAsType(source, R.id.first_winner_image, "field 'first_winner_image'", CircleImageView.class);
        target.third_winner_image = Utils.findRequiredViewAsType(source, R.id.third_winner_image, "field 'third_winner_image'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        CompletedOrgChallengeLeaderboardFragment target = this.target;
        // Throws when the bindings were already cleared by an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is dropped before the fields are cleared, so the binding counts as spent from
        // this point.
        this.target = null;

        target.first_winner_name = null;
        target.first_winner_count = null;
        target.second_winner_name = null;
        target.second_winner_count = null;
        target.third_winner_name = null;
        target.third_winner_count = null;
        target.first_winner_layout = null;
        target.second_winner_layout = null;
        target.third_winner_layout = null;
        target.leader_recycler_view = null;
        target.second_winner_image = null;
        target.first_winner_image = null;
        target.third_winner_image = null;

        // Detaching the listeners releases their hold on the target fragment.
        view7f0901f2.setOnClickListener(null);
        view7f0901f2 = null;
        view7f09048a.setOnClickListener(null);
        view7f09048a = null;
        view7f090531.setOnClickListener(null);
        view7f090531 = null;
    }
}
