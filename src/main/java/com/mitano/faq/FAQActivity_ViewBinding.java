/*
 * Binds FAQActivity's views. The one-argument constructor passes the window's decor view as the
 * root to the two-argument one. That constructor finds the WebView, the network_iv text view and
 * the close button by id, assigns them to the activity's fields, and gives the close button a
 * debouncing click listener that calls close_btn.
 */
package com.mitano.faq;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class FAQActivity_ViewBinding implements Unbinder {
  private FAQActivity target;

  /**
   * Holds the close button view so unbind can remove its click listener after the activity's
   * fields are cleared.
   */
  private View view2131296551;

  @UiThread
  public FAQActivity_ViewBinding(FAQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FAQActivity_ViewBinding(final FAQActivity target, View source) {
    this.target = target;

    View view;
    target.webwiew = Utils.findRequiredViewAsType(source, R.id.webwiew, "field 'webwiew'", WebView.class);
    target.network_iv = Utils.findRequiredViewAsType(source, R.id.network_iv, "field 'network_iv'", AppCompatTextView.class);
    // findRequiredView throws if the id is missing from the layout; the message names both the
    // field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'close_btn' and method 'close_btn'");
    target.close_btn = Utils.castView(view, R.id.close_btn, "field 'close_btn'", AppCompatTextView.class);
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close_btn();
      }
    });
  }

  /**
   * Clears the activity's fields and detaches the close-button listener. Calling it a second time
   * throws IllegalStateException, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    FAQActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webwiew = null;
    target.network_iv = null;
    target.close_btn = null;

    view2131296551.setOnClickListener(null);
    view2131296551 = null;
  }
}
