/*
 * Binds DonatePaytmActivity's header, back view, WebView and network message to views under a root
 * view, and forwards back-view clicks to the activity's onClick. Every lookup is required, so a
 * missing id or a view of another type throws at bind time. The one-argument constructor uses the
 * window's decor view as the root.
 */
package com.mitano.donate;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class DonatePaytmActivity_ViewBinding implements Unbinder {
  private DonatePaytmActivity target;

  /**
   * Held so unbind can remove the click listener from the back view after that field is cleared.
   */
  private View view7f09028b;

  public DonatePaytmActivity_ViewBinding(DonatePaytmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DonatePaytmActivity_ViewBinding(final DonatePaytmActivity target, View source) {
    this.target = target;

    View view;
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webwiew = Utils.findRequiredViewAsType(source, R.id.webwiew, "field 'webwiew'", WebView.class);
    target.network_iv = Utils.findRequiredViewAsType(source, R.id.network_iv, "field 'network_iv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    DonatePaytmActivity target = this.target;
    // unbind may run only once; target is set to null right after this check, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_text = null;
    target.join_back_view = null;
    target.webwiew = null;
    target.network_iv = null;

    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
  }
}
