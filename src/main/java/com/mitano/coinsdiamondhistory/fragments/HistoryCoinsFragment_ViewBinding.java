/*
 * Binds HistoryCoinsFragment's history_recycler_view and no_data_found fields to views found under
 * the given source view, and clears them again in unbind. The binding holds its target until
 * unbind runs, and unbind may be called only once.
 */
package com.mitano.coinsdiamondhistory.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitano.R;

public class HistoryCoinsFragment_ViewBinding implements Unbinder {
  private HistoryCoinsFragment target;

  @UiThread
  public HistoryCoinsFragment_ViewBinding(HistoryCoinsFragment target, View source) {
    this.target = target;

    target.history_recycler_view = Utils.findRequiredViewAsType(source, R.id.history_recycler_view, "field 'history_recycler_view'", RecyclerView.class);
    target.no_data_found = Utils.findRequiredViewAsType(source, R.id.no_data_found, "field 'no_data_found'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryCoinsFragment target = this.target;
    // The first unbind sets target to null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.history_recycler_view = null;
    target.no_data_found = null;
  }
}
