/*
 * Connects LeagueRewardFragment to its inflated layout. The constructor looks up the recycler by
 * id and stores it in the fragment's field, and unbind clears that field and the stored target.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.mitano.reward.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitano.R;

public class LeagueRewardFragment_ViewBinding implements Unbinder {
  private LeagueRewardFragment target;

  @UiThread
  public LeagueRewardFragment_ViewBinding(LeagueRewardFragment target, View source) {
    this.target = target;

    target.leader_recycler_view = Utils.findRequiredViewAsType(source, R.id.leader_recycler_view, "field 'leader_recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueRewardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leader_recycler_view = null;
  }
}
