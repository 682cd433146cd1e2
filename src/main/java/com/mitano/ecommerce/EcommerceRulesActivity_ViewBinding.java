/*
 * Connects EcommerceRulesActivity's webwiew, network_iv and close_btn fields to views found under
 * a root, and routes clicks on close_btn to the activity's close_btn method. unbind clears those
 * fields and that listener. The single-argument constructor uses the window's decor view as the
 * root, so the content view must already be set.
 */
package com.mitano.ecommerce;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class EcommerceRulesActivity_ViewBinding implements Unbinder {
  private EcommerceRulesActivity target;

  private View view7f090127;

  @UiThread
  public EcommerceRulesActivity_ViewBinding(EcommerceRulesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EcommerceRulesActivity_ViewBinding(final EcommerceRulesActivity target, View source) {
    this.target = target;

    View view;
    target.webwiew = Utils.findRequiredViewAsType(source, R.id.webwiew, "field 'webwiew'", WebView.class);
    target.network_iv = Utils.findRequiredViewAsType(source, R.id.network_iv, "field 'network_iv'", AppCompatTextView.class);
    // One view serves as both the close_btn field and the click source, and it is kept in
    // view7f090127 so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'close_btn' and method 'close_btn'");
    target.close_btn = Utils.castView(view, R.id.close_btn, "field 'close_btn'", AppCompatTextView.class);
    view7f090127 = view;
    // The debouncing wrapper drops rapid repeat taps, so the close_btn method is not called
    // several times by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close_btn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EcommerceRulesActivity target = this.target;
    // Throws if unbind has already run, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webwiew = null;
    target.network_iv = null;
    target.close_btn = null;

    view7f090127.setOnClickListener(null);
    view7f090127 = null;
  }
}
