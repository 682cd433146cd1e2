/*
 * Wires WinnersLeaderboardFragmentNew's leader_recycler_view field to the view with id
 * leader_recycler_view inside the inflated layout, requiring that view to be a RecyclerView.
 * unbind nulls the field and forgets the fragment, and a second unbind throws
 * IllegalStateException.
 */
package com.mitano.leaderboard.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitano.R;

public class WinnersLeaderboardFragmentNew_ViewBinding implements Unbinder {
    private WinnersLeaderboardFragmentNew target;

    @UiThread
    public WinnersLeaderboardFragmentNew_ViewBinding(WinnersLeaderboardFragmentNew target, View source) {
        this.target = target;

        target.leader_recycler_view = Utils.findRequiredViewAsType(source, R.id.leader_recycler_view, "field 'leader_recycler_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WinnersLeaderboardFragmentNew target = this.target;
        // Clearing target first makes a repeated unbind fail loudly instead of silently nulling a
        // field twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leader_recycler_view = null;
    }
}
