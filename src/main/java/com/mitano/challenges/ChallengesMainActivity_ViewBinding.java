/*
 * Looks up the activity's annotated views under a root view, assigns them to its fields and routes
 * clicks on the back view to onClick. unbind reverses all of this. One instance serves one
 * activity, and unbind may succeed only once.
 */
package com.mitano.challenges;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mitano.R;

public class ChallengesMainActivity_ViewBinding implements Unbinder {
    private ChallengesMainActivity target;

    /**
     * Kept here so unbind can still detach the click listener after the target's own field has
     * been cleared.
     */
    private View joinBackView;

    public ChallengesMainActivity_ViewBinding(ChallengesMainActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ChallengesMainActivity_ViewBinding(final ChallengesMainActivity target, View source) {
        this.target = target;

        View view;
        target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
        // Fails with this description if the layout has no such view, so the layout ids and the
        // field names must stay in step.
        view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
        target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
        joinBackView = view;
        // The debouncing listener ignores repeated clicks that arrive in quick succession, so one
        // burst of taps does not call finish several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.challenge_tab_layout = Utils.findRequiredViewAsType(source, R.id.challenge_tab_layout, "field 'challenge_tab_layout'", TabLayout.class);
        target.challenge_view_pager = Utils.findRequiredViewAsType(source, R.id.challenge_view_pager, "field 'challenge_view_pager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ChallengesMainActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header_text = null;
        target.join_back_view = null;
        target.challenge_tab_layout = null;
        target.challenge_view_pager = null;

        joinBackView.setOnClickListener(null);
        joinBackView = null;
    }
}
