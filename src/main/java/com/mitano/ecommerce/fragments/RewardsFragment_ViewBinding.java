/*
 * Finds the fragment's recycler_list and no_items views by id in the given root view and stores
 * them in the fragment's fields. unbind sets those fields back to null and clears target. A second
 * unbind call throws, because target is already null by then.
 */
package com.mitano.ecommerce.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitano.R;

public class RewardsFragment_ViewBinding implements Unbinder {
  private RewardsFragment target;

  public RewardsFragment_ViewBinding(RewardsFragment target, View source) {
    this.target = target;

    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    target.no_items = Utils.findRequiredViewAsType(source, R.id.no_items, "field 'no_items'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RewardsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_list = null;
    target.no_items = null;
  }
}
