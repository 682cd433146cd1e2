/*
 * Looks up ClaimedRewardsWinnersFragment's recycler view in the inflated layout and assigns it to
 * the fragment's field, and unbind clears the field again. The lookup throws, naming the field, if
 * the layout has no view with that id.
 */
package com.mitano.claimedwinners.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitano.R;

public class ClaimedRewardsWinnersFragment_ViewBinding implements Unbinder {
  private ClaimedRewardsWinnersFragment target;

  @UiThread
  public ClaimedRewardsWinnersFragment_ViewBinding(ClaimedRewardsWinnersFragment target,
      View source) {
    this.target = target;

    target.leader_recycler_view = Utils.findRequiredViewAsType(source, R.id.leader_recycler_view, "field 'leader_recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimedRewardsWinnersFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leader_recycler_view = null;
  }
}
