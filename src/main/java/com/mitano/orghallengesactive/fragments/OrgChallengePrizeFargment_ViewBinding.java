/*
 * Connects OrgChallengePrizeFargment to its layout by finding the prize_pool text view and
 * rewards_recycler_view by id, casting each and storing it in the fragment; unbind nulls both
 * fields and throws if called again.
 */
package com.mitano.orghallengesactive.fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitano.R;

public class OrgChallengePrizeFargment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated call is detected.
     */
    private OrgChallengePrizeFargment target;

    @UiThread
    public OrgChallengePrizeFargment_ViewBinding(OrgChallengePrizeFargment target, View source) {
        this.target = target;

        target.prize_pool = Utils.findRequiredViewAsType(source, R.id.prize_pool, "field 'prize_pool'", AppCompatTextView.class);
        target.rewards_recycler_view = Utils.findRequiredViewAsType(source, R.id.rewards_recycler_view, "field 'rewards_recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrgChallengePrizeFargment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.prize_pool = null;
        target.rewards_recycler_view = null;
    }
}
