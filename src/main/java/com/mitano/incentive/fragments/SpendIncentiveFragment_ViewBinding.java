/*
 * Binds SpendIncentiveFragment's list, total and empty-state views by id into its fields, and
 * clears them in unbind(). A missing id throws at bind time rather than leaving a field null.
 */
package com.mitano.incentive.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitano.R;

public class SpendIncentiveFragment_ViewBinding implements Unbinder {
  private SpendIncentiveFragment target;

  @UiThread
  public SpendIncentiveFragment_ViewBinding(SpendIncentiveFragment target, View source) {
    this.target = target;

    target.spend_recyclerview = Utils.findRequiredViewAsType(source, R.id.spend_recyclerview, "field 'spend_recyclerview'", RecyclerView.class);
    target.history_amount = Utils.findRequiredViewAsType(source, R.id.history_amount, "field 'history_amount'", AppCompatTextView.class);
    target.no_history = Utils.findRequiredViewAsType(source, R.id.no_history, "field 'no_history'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpendIncentiveFragment target = this.target;
    // A repeated unbind() throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared here, because no listeners were attached to these views.
    target.spend_recyclerview = null;
    target.history_amount = null;
    target.no_history = null;
  }
}
