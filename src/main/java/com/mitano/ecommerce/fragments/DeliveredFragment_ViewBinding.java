/*
 * Finds the fragment's three views in the inflated layout and stores them in its fields, then
 * clears those fields on unbind. ButterKnife.bind in onCreateView reaches this constructor.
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

public class DeliveredFragment_ViewBinding implements Unbinder {
  private DeliveredFragment target;

  @UiThread
  public DeliveredFragment_ViewBinding(DeliveredFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type.
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    target.offer_recycler_list = Utils.findRequiredViewAsType(source, R.id.offer_recycler_list, "field 'offer_recycler_list'", RecyclerView.class);
    target.no_items = Utils.findRequiredViewAsType(source, R.id.no_items, "field 'no_items'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveredFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    this.target = null;

    target.recycler_list = null;
    target.offer_recycler_list = null;
    target.no_items = null;
  }
}
