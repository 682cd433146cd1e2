/*
 * Connects the address screen's fields to the views in its layout and sends clicks on the submit
 * button and the back area to the screen's click handler. The constructor looks up every view the
 * screen uses, casting each to its declared type, and keeps the two clickable views so unbind can
 * later remove their listeners and null every field. Binding must come before any field use, and
 * unbind may run only once.
 */
package com.mitano.ecommerce;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class EcommerceAddressActivity_ViewBinding implements Unbinder {
  private EcommerceAddressActivity target;

  private View submitRequestView;

  private View joinBackViewView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public EcommerceAddressActivity_ViewBinding(EcommerceAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is a required one, so a missing or wrongly typed view fails here at bind time
   * rather than later in the screen.
   */
  public EcommerceAddressActivity_ViewBinding(final EcommerceAddressActivity target, View source) {
    this.target = target;

    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit_request, "field 'submit_request' and method 'onClick'");
    target.submit_request = Utils.castView(view, R.id.submit_request, "field 'submit_request'", AppCompatTextView.class);
    submitRequestView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onClick once and the claim request is not sent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    joinBackViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etxt_pincoe = Utils.findRequiredViewAsType(source, R.id.etxt_pincoe, "field 'etxt_pincoe'", AppCompatEditText.class);
    target.etxt_house_no = Utils.findRequiredViewAsType(source, R.id.etxt_house_no, "field 'etxt_house_no'", AppCompatEditText.class);
    target.etxt_road_name = Utils.findRequiredViewAsType(source, R.id.etxt_road_name, "field 'etxt_road_name'", AppCompatEditText.class);
    target.etxt_city = Utils.findRequiredViewAsType(source, R.id.etxt_city, "field 'etxt_city'", AppCompatEditText.class);
    target.etxt_state = Utils.findRequiredViewAsType(source, R.id.etxt_state, "field 'etxt_state'", AppCompatEditText.class);
    target.etxt_landmark = Utils.findRequiredViewAsType(source, R.id.etxt_landmark, "field 'etxt_landmark'", AppCompatEditText.class);
    target.etxt_name = Utils.findRequiredViewAsType(source, R.id.etxt_name, "field 'etxt_name'", AppCompatEditText.class);
    target.etxt_email = Utils.findRequiredViewAsType(source, R.id.etxt_email, "field 'etxt_email'", AppCompatEditText.class);
    target.etxt_mobile_number = Utils.findRequiredViewAsType(source, R.id.etxt_mobile_number, "field 'etxt_mobile_number'", AppCompatEditText.class);
  }

  /**
   * A second call throws, because target is cleared on the first. Fields are nulled and listeners
   * removed so the views no longer point back at this binding or the screen.
   */
  @Override
  public void unbind() {
    EcommerceAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_text = null;
    target.submit_request = null;
    target.join_back_view = null;
    target.etxt_pincoe = null;
    target.etxt_house_no = null;
    target.etxt_road_name = null;
    target.etxt_city = null;
    target.etxt_state = null;
    target.etxt_landmark = null;
    target.etxt_name = null;
    target.etxt_email = null;
    target.etxt_mobile_number = null;

    submitRequestView.setOnClickListener(null);
    submitRequestView = null;
    joinBackViewView.setOnClickListener(null);
    joinBackViewView = null;
  }
}
