/*
 * Connects OffersAddressActivity's header, button and input fields to views found under a root,
 * and sends clicks on submit_request and join_back_view to the activity's onClick, which tells
 * them apart by id. unbind nulls every bound field, including etxt_age, and removes both click
 * listeners. The one-argument constructor takes the window's decor view as the root, so
 * setContentView must have run first.
 */
package com.mitano.ecommerce;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class OffersAddressActivity_ViewBinding implements Unbinder {
  private OffersAddressActivity target;

  /**
   * Held only so unbind can remove the submit view's listener; view7f09028b does the same for the
   * back view.
   */
  private View view7f0904eb;

  private View view7f09028b;

  @UiThread
  public OffersAddressActivity_ViewBinding(OffersAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffersAddressActivity_ViewBinding(final OffersAddressActivity target, View source) {
    this.target = target;

    View view;
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
    // Each required lookup fails if the root has no view with that id, so a layout missing any of
    // these ids cannot be bound.
    view = Utils.findRequiredView(source, R.id.submit_request, "field 'submit_request' and method 'onClick'");
    target.submit_request = Utils.castView(view, R.id.submit_request, "field 'submit_request'", AppCompatTextView.class);
    view7f0904eb = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit fields get no listeners. They are only assigned, so that validate and claimOfferWS
    // can read their text.
    target.etxt_city = Utils.findRequiredViewAsType(source, R.id.etxt_city, "field 'etxt_city'", AppCompatEditText.class);
    target.etxt_name = Utils.findRequiredViewAsType(source, R.id.etxt_name, "field 'etxt_name'", AppCompatEditText.class);
    target.etxt_email = Utils.findRequiredViewAsType(source, R.id.etxt_email, "field 'etxt_email'", AppCompatEditText.class);
    target.etxt_mobile_number = Utils.findRequiredViewAsType(source, R.id.etxt_mobile_number, "field 'etxt_mobile_number'", AppCompatEditText.class);
    target.etxt_age = Utils.findRequiredViewAsType(source, R.id.etxt_age, "field 'etxt_age'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffersAddressActivity target = this.target;
    // Calling unbind twice throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_text = null;
    target.submit_request = null;
    target.join_back_view = null;
    target.etxt_city = null;
    target.etxt_name = null;
    target.etxt_email = null;
    target.etxt_mobile_number = null;
    target.etxt_age = null;

    // Removing the listeners drops the references the anonymous click classes hold to the activity
    // through target.
    view7f0904eb.setOnClickListener(null);
    view7f0904eb = null;
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
  }
}
