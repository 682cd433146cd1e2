/*
 * Binds the three views of the winning prize fragment by their ids, in the form ButterKnife.bind
 * uses, and clears those fields again on unbind.
 */
package com.mitano.challengecompleted.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitano.R;

public class CompletedWinningPrizeFragment_ViewBinding implements Unbinder {
    private CompletedWinningPrizeFragment target;

    public CompletedWinningPrizeFragment_ViewBinding(CompletedWinningPrizeFragment target,
                                                     View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type.
        // The error message names the field.
        target.prize_pool = Utils.findRequiredViewAsType(source, R.id.prize_pool, "field 'prize_pool'", AppCompatTextView.class);
        target.rewards_recycler_view = Utils.findRequiredViewAsType(source, R.id.rewards_recycler_view, "field 'rewards_recycler_view'", RecyclerView.class);
        target.pool_layout = Utils.findRequiredViewAsType(source, R.id.pool_layout, "field 'pool_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CompletedWinningPrizeFragment target = this.target;
        // A second call fails, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.prize_pool = null;
        target.rewards_recycler_view = null;
        target.pool_layout = null;
    }
}
