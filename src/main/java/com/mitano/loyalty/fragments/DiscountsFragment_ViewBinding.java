/*
 * Fills DiscountsFragment's list and empty-text fields from the view passed in, and nulls them
 * again on unbind. unbind works only once, since the target reference is cleared before the fields
 * and a second call hits the guard.
 */
package com.mitano.loyalty.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitano.R;

/**
 * Binds the fragment's list and its empty-list text from source into its fields.
 */
public class DiscountsFragment_ViewBinding implements Unbinder {
  private DiscountsFragment target;

  public DiscountsFragment_ViewBinding(DiscountsFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another type, and the
    // message quotes the field text.
    target.discounts_recycler_view = Utils.findRequiredViewAsType(source, R.id.discounts_recycler_view, "field 'discounts_recycler_view'", RecyclerView.class);
    target.no_discounts = Utils.findRequiredViewAsType(source, R.id.no_discounts, "field 'no_discounts'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    DiscountsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call throws at the guard above instead of clearing twice.
    this.target = null;

    target.discounts_recycler_view = null;
    target.no_discounts = null;
  }
}
