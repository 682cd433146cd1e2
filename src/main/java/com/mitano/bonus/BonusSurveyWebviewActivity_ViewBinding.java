/*
 * Binds BonusSurveyWebviewActivity's header text, back view, WebView and offline notice from a
 * root view, and sends back-view taps to the activity's onClick, which ignores them once
 * paymentDone is set. unbind clears all four fields and the listener, and it can run only once.
 */
package com.mitano.bonus;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class BonusSurveyWebviewActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated call is detected.
   */
  private BonusSurveyWebviewActivity target;

  /**
   * Kept only so that unbind can remove the listener set below.
   */
  private View view7f09028b;

  @UiThread
  public BonusSurveyWebviewActivity_ViewBinding(BonusSurveyWebviewActivity target) {
    // Searches the window's decor view, so it works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BonusSurveyWebviewActivity_ViewBinding(final BonusSurveyWebviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    view7f09028b = view;
    // Debounced, so quick repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Each required lookup fails with an exception if the view is absent or of another type.
    target.webwiew = Utils.findRequiredViewAsType(source, R.id.webwiew, "field 'webwiew'", WebView.class);
    target.network_iv = Utils.findRequiredViewAsType(source, R.id.network_iv, "field 'network_iv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BonusSurveyWebviewActivity target = this.target;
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
