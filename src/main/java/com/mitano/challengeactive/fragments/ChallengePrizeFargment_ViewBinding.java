/*
 * Assigns the prize fragment's three bound fields from an inflated layout and clears them in
 * unbind; it sets up no click bindings. Each lookup throws, naming the field, if the id is absent
 * or the view has another type. A second unbind throws because the target is already null.
 */
package com.mitano.challengeactive.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitano.R;

public class ChallengePrizeFargment_ViewBinding implements Unbinder {
  private ChallengePrizeFargment target;

  public ChallengePrizeFargment_ViewBinding(ChallengePrizeFargment target, View source) {
    this.target = target;

    target.prize_pool = Utils.findRequiredViewAsType(source, R.id.prize_pool, "field 'prize_pool'", AppCompatTextView.class);
    target.rewards_recycler_view = Utils.findRequiredViewAsType(source, R.id.rewards_recycler_view, "field 'rewards_recycler_view'", RecyclerView.class);
    target.pool_layout = Utils.findRequiredViewAsType(source, R.id.pool_layout, "field 'pool_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChallengePrizeFargment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prize_pool = null;
    target.rewards_recycler_view = null;
    target.pool_layout = null;
  }
}
