/*
 * Connects RequestReceivedFragment's recycler_list and no_items fields to views in the layout
 * passed to ButterKnife.bind and releases them on unbind.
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

public class RequestReceivedFragment_ViewBinding implements Unbinder {
  private RequestReceivedFragment target;

  @UiThread
  public RequestReceivedFragment_ViewBinding(RequestReceivedFragment target, View source) {
    this.target = target;

    // Each lookup throws when the layout lacks the id or holds a view of a different class there.
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    target.no_items = Utils.findRequiredViewAsType(source, R.id.no_items, "field 'no_items'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestReceivedFragment target = this.target;
    // After the first unbind target is null, so a repeated call throws IllegalStateException
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_list = null;
    target.no_items = null;
  }
}
