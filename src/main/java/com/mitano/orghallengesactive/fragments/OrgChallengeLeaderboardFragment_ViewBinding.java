/*
 * Connects OrgChallengeLeaderboardFragment to its inflated layout with the same views and ids as
 * the binding for OrgChallengeLeaderboardFragmentNew. The constructor finds each view by id, casts
 * it and assigns it to the matching fragment field, and it sends clicks on the first, second and
 * third podium layouts to the fragment's second_winner_layout(View). The three layouts stay in
 * private fields so unbind can remove their listeners. unbind nulls every field and listener and
 * throws on a second call.
 */
package com.mitano.orghallengesactive.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.grantland.widget.AutofitTextView;

public class OrgChallengeLeaderboardFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind runs, which marks the binding as cleared.
     */
    private OrgChallengeLeaderboardFragment target;

    /**
     * The private View fields keep the first, second and third podium layouts, in that order, for
     * listener removal in unbind.
     */
    private View view7f0901f2;

    private View view7f09048a;

    private View view7f090531;

    @UiThread
    public OrgChallengeLeaderboardFragment_ViewBinding(final OrgChallengeLeaderboardFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the quoted field, when the id is absent from source
        // or the view has a different type.
        target.first_winner_name = Utils.findRequiredViewAsType(source, R.id.first_winner_name, "field 'first_winner_name'", AutofitTextView.class);
        target.first_winner_count = Utils.findRequiredViewAsType(source, R.id.first_winner_count, "field 'first_winner_count'", AutofitTextView.class);
        target.second_winner_name = Utils.findRequiredViewAsType(source, R.id.second_winner_name, "field 'second_winner_name'", AutofitTextView.class);
        target.second_winner_count = Utils.findRequiredViewAsType(source, R.id.second_winner_count, "field 'second_winner_count'", AutofitTextView.class);
        target.third_winner_name = Utils.findRequiredViewAsType(source, R.id.third_winner_name, "field 'third_winner_name'", AutofitTextView.class);
        target.third_winner_count = Utils.findRequiredViewAsType(source, R.id.third_winner_count, "field 'third_winner_count'", AutofitTextView.class);
        // The same View reference is cast into the field, given a listener and saved for unbind.
        view = Utils.findRequiredView(source, R.id.first_winner_layout, "field 'first_winner_layout' and method 'second_winner_layout'");
        target.first_winner_layout = Utils.castView(view, R.id.first_winner_layout, "field 'first_winner_layout'", LinearLayout.class);
        view7f0901f2 = view;
        // Rapid repeat clicks are collapsed into one by DebouncingOnClickListener before the
        // handler is called with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.second_winner_layout(p0);
            }
        });
        // Every podium layout routes to the one fragment method and passes itself as the argument.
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
        target.leader_recycler_view = Utils.findRequiredViewAsType(source, R.id.leader_recycler_view, "field 'leader_recycler_view'", RecyclerView.class);
        target.second_winner_image = Utils.findRequiredViewAsType(source, R.id.second_winner_image, "field 'second_winner_image'", CircleImageView.class);
        target.first_winner_image = Utils.findRequiredViewAsType(source, R.id.first_winner_image, "field 'first_winner_image'", CircleImageView.class);
        target.third_winner_image = Utils.findRequiredViewAsType(source, R.id.third_winner_image, "field 'third_winner_image'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        OrgChallengeLeaderboardFragment target = this.target;
        // Calling unbind twice throws instead of silently passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields releases the fragment's hold on the view hierarchy.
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

        // Each listener's inner class holds target, so the listeners are detached before their
        // views are dropped.
        view7f0901f2.setOnClickListener(null);
        view7f0901f2 = null;
        view7f09048a.setOnClickListener(null);
        view7f09048a = null;
        view7f090531.setOnClickListener(null);
        view7f090531 = null;
    }
}
