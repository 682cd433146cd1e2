/*
 * Binds a ShippingPaytmActivity's header text, back view, web view and network text to its fields
 * with ButterKnife, and sends back-view clicks to the activity's onClick. unbind reverses this.
 * The constructor must run first, and unbind may run only once: it nulls target and throws on a
 * second call.
 */
package com.mitano.ecommerce;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class ShippingPaytmActivity_ViewBinding implements Unbinder {
  private ShippingPaytmActivity target;

  private View view7f09028b;

  public ShippingPaytmActivity_ViewBinding(ShippingPaytmActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShippingPaytmActivity_ViewBinding(final ShippingPaytmActivity target, View source) {
    this.target = target;

    View view;
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
    // The same view is both stored in a field and given a click listener, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    view7f09028b = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.webwiew = Utils.findRequiredViewAsType(source, R.id.webwiew, "field 'webwiew'", WebView.class);
    target.network_iv = Utils.findRequiredViewAsType(source, R.id.network_iv, "field 'network_iv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ShippingPaytmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_text = null;
    target.join_back_view = null;
    target.webwiew = null;
    target.network_iv = null;

    // The view is kept only so its listener, which holds the activity, can be removed here.
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
  }
}
