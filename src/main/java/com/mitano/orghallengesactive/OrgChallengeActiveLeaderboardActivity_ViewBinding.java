/*
 * Fills the leaderboard activity's view fields from a root view and wires clicks on the back and
 * rules views to its back_view method; unbind reverses this. Each Utils lookup fails when a
 * required id is missing or has the wrong type, so the layout must contain every id listed. The
 * one-argument constructor uses the window's decor view as root, which works only after the
 * content view is set, as onCreate does before binding.
 */
package com.mitano.orghallengesactive;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.tabs.TabLayout;
import com.mitano.R;

public class OrgChallengeActiveLeaderboardActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, after which a second unbind throws.
     */
    private OrgChallengeActiveLeaderboardActivity target;

    /**
     * These clickable views are kept here as well, because unbind nulls the activity's fields
     * before it removes their listeners.
     */
    private View join_back_view;
    private View rules_layout;

    public OrgChallengeActiveLeaderboardActivity_ViewBinding(OrgChallengeActiveLeaderboardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrgChallengeActiveLeaderboardActivity_ViewBinding(
            final OrgChallengeActiveLeaderboardActivity target, View source) {
        this.target = target;

        target.challenge_tab_layout = Utils.findRequiredViewAsType(source,
                R.id.challenge_tab_layout, "field 'challenge_tab_layout'", TabLayout.class);
        target.challenge_view_pager = Utils.findRequiredViewAsType(source,
                R.id.challenge_view_pager, "field 'challenge_view_pager'", ViewPager.class);
        // Found and cast in separate steps, since the same view gets both a field and a click
        // listener.
        View view = Utils.findRequiredView(source,
                R.id.join_back_view, "field 'join_back_view' and method 'back_view'");
        target.join_back_view = Utils.castView(view,
                R.id.join_back_view, "field 'join_back_view'",
                RelativeLayout.class);
        this.join_back_view = view;
        // Debounces rapid repeat clicks before forwarding to back_view, which finishes the
        // activity on this view.
        join_back_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back_view(v);
            }
        });
        target.leaderboard_date = Utils.findRequiredViewAsType(source,
                R.id.leaderboard_date, "field 'leaderboard_date'", AppCompatTextView.class);
        target.challenge_background = Utils.findRequiredViewAsType(source,
                R.id.challenge_background, "field 'challenge_background'",
                AppCompatImageView.class);
        target.arc_progress = Utils.findRequiredViewAsType(source,
                R.id.arc_progress, "field 'arc_progress'", ArcProgress.class);
        view = Utils.findRequiredView(source,
                R.id.rules_layout, "field 'rules_layout' and method 'back_view'");
        target.rules_layout = Utils.castView(view,
                R.id.rules_layout, "field 'rules_layout'",
                RelativeLayout.class);
        this.rules_layout = view;
        // Same routing as the back view. back_view picks the rules action by checking the view id.
        rules_layout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back_view(v);
            }
        });
        target.full_rank_layout = Utils.findRequiredViewAsType(source,
                R.id.full_rank_layout, "field 'full_rank_layout'", LinearLayout.class);
        target.remaining_videos_layout = Utils.findRequiredViewAsType(source,
                R.id.remaining_videos_layout, "field 'remaining_videos_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrgChallengeActiveLeaderboardActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.challenge_tab_layout = null;
        target.challenge_view_pager = null;
        target.join_back_view = null;
        target.leaderboard_date = null;
        target.challenge_background = null;
        target.arc_progress = null;
        target.rules_layout = null;
        target.full_rank_layout = null;
        target.remaining_videos_layout = null;

        // Listeners are cleared through the locally kept views, since the activity's fields are
        // already null.
        join_back_view.setOnClickListener(null);
        join_back_view = null;
        rules_layout.setOnClickListener(null);
        rules_layout = null;
    }
}
