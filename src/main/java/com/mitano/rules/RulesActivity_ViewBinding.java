/*
 * Binds RulesActivity's views by id from the window's decor view and wires close_btn's click to
 * RulesActivity.close_btn() through a debouncing listener. unbind() undoes all of it and may run
 * only once.
 */
package com.mitano.rules;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class RulesActivity_ViewBinding implements Unbinder {
  private RulesActivity target;

  private View closeBtnView;

  public RulesActivity_ViewBinding(RulesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RulesActivity_ViewBinding(RulesActivity target, View source) {
    this.target = target;

    // The required lookups throw if the layout lacks the id or the view has another type, so the
    // layout must contain all three views.
    target.webwiew = Utils.findRequiredViewAsType(source, R.id.webwiew, "field 'webwiew'", WebView.class);
    target.network_iv = Utils.findRequiredViewAsType(source, R.id.network_iv, "field 'network_iv'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'close_btn' and method 'close_btn'");
    target.close_btn = Utils.castView(view, R.id.close_btn, "field 'close_btn'", AppCompatTextView.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close_btn();
      }
    });
  }

  @Override
  public void unbind() {
    RulesActivity target = this.target;
    // A second unbind() throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webwiew = null;
    target.network_iv = null;
    target.close_btn = null;

    // The click listener captured the activity, so removing it drops that reference.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
