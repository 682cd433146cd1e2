/*
 * Connects ProcessingFragment's recycler_list and no_items fields to views found in the root
 * passed to ButterKnife.bind, and nulls them on unbind.
 */
package com.mitano.ecommerce.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitano.R;

public class ProcessingFragment_ViewBinding implements Unbinder {
  private ProcessingFragment target;

  @UiThread
  public ProcessingFragment_ViewBinding(ProcessingFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view found there is of a
    // different class.
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    target.no_items = Utils.findRequiredViewAsType(source, R.id.no_items, "field 'no_items'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessingFragment target = this.target;
    // target doubles as the bound flag, so calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_list = null;
    target.no_items = null;
  }
}
