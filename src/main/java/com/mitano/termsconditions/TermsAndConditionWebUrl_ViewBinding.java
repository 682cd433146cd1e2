/*
 * The ButterKnife binder for the terms activity. It looks up the three views from a root view and
 * stores them in the activity's fields. It routes close-button taps to close_btn() through a
 * debouncing listener. unbind() reverses all of that exactly once.
 */
package com.mitano.termsconditions;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class TermsAndConditionWebUrl_ViewBinding implements Unbinder {
  private TermsAndConditionWebUrl target;

  /**
   * The close-button view is kept so that unbind() can detach its listener after the target's
   * fields are cleared.
   */
  private View closeBtnView;

  public TermsAndConditionWebUrl_ViewBinding(TermsAndConditionWebUrl activity) {
    // Uses the window's decor view as the root, so it must run after setContentView, or the
    // required-view lookups throw.
    this(activity, activity.getWindow().getDecorView());
  }

  public TermsAndConditionWebUrl_ViewBinding(final TermsAndConditionWebUrl target, View source) {
    this.target = target;

    View view;
    target.webwiew = Utils.findRequiredViewAsType(source, R.id.webwiew, "field 'webwiew'", WebView.class);
    target.network_iv = Utils.findRequiredViewAsType(source, R.id.network_iv, "field 'network_iv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'close_btn' and method 'close_btn'");
    target.close_btn = Utils.castView(view, R.id.close_btn, "field 'close_btn'", AppCompatTextView.class);
    closeBtnView = view;
    // ButterKnife's debouncing listener drops a second click arriving before the first is
    // processed, so close_btn() will not run twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close_btn();
      }
    });
  }

  @Override
  public void unbind() {
    TermsAndConditionWebUrl target = this.target;
    // A second unbind() throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webwiew = null;
    target.network_iv = null;
    target.close_btn = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
