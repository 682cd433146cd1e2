/*
 * Binds EarnedIncentiveFragment's list, total and empty-state views by id into its fields, and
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

public class EarnedIncentiveFragment_ViewBinding implements Unbinder {
  private EarnedIncentiveFragment target;

  @UiThread
  public EarnedIncentiveFragment_ViewBinding(EarnedIncentiveFragment target, View source) {
    this.target = target;

    target.earned_recyclerview = Utils.findRequiredViewAsType(source, R.id.earned_recyclerview, "field 'earned_recyclerview'", RecyclerView.class);
    target.history_amount = Utils.findRequiredViewAsType(source, R.id.history_amount, "field 'history_amount'", AppCompatTextView.class);
    target.no_history = Utils.findRequiredViewAsType(source, R.id.no_history, "field 'no_history'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarnedIncentiveFragment target = this.target;
    // Calling unbind() a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's fields are nulled here, because no listeners were attached.
    target.earned_recyclerview = null;
    target.history_amount = null;
    target.no_history = null;
  }
}
