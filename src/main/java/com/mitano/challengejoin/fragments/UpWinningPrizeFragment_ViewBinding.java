/*
 * Binds UpWinningPrizeFragment's prize_pool, rewards_recycler_view and pool_layout from the
 * inflated layout, and unbind nulls those three fields again.
 */
package com.mitano.challengejoin.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitano.R;

public class UpWinningPrizeFragment_ViewBinding implements Unbinder {
  private UpWinningPrizeFragment target;

  @UiThread
  public UpWinningPrizeFragment_ViewBinding(UpWinningPrizeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // binding fails fast rather than leaving a null field.
    target.prize_pool = Utils.findRequiredViewAsType(source, R.id.prize_pool, "field 'prize_pool'", AppCompatTextView.class);
    target.rewards_recycler_view = Utils.findRequiredViewAsType(source, R.id.rewards_recycler_view, "field 'rewards_recycler_view'", RecyclerView.class);
    target.pool_layout = Utils.findRequiredViewAsType(source, R.id.pool_layout, "field 'pool_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpWinningPrizeFragment target = this.target;
    // A second unbind throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's hold on the views.
    target.prize_pool = null;
    target.rewards_recycler_view = null;
    target.pool_layout = null;
  }
}
