/*
 * Binds ChallengeRulesActivity's webwiew, network_iv and close_btn, and attaches the close
 * button's click handler. unbind reverses both.
 */
package com.mitano.challengerules;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class ChallengeRulesActivity_ViewBinding implements Unbinder {
  private ChallengeRulesActivity target;

  private View closeBtnView;

  @UiThread
  public ChallengeRulesActivity_ViewBinding(ChallengeRulesActivity target) {
    // For an activity, the lookup root is the window's decor view, so any view in the content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeRulesActivity_ViewBinding(final ChallengeRulesActivity target, View source) {
    this.target = target;

    target.webwiew = Utils.findRequiredViewAsType(source, R.id.webwiew, "field 'webwiew'", WebView.class);
    target.network_iv = Utils.findRequiredViewAsType(source, R.id.network_iv, "field 'network_iv'", AppCompatTextView.class);
    View view;
    // The raw view is looked up first and then cast, because it is needed both for the field and
    // as the click target.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'close_btn' and method 'close_btn'");
    target.close_btn = Utils.castView(view, R.id.close_btn, "field 'close_btn'", AppCompatTextView.class);
    // Kept so unbind can detach the listener even after the activity field has been nulled.
    closeBtnView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // is done, so close_btn is not called twice for one double tap.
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
    ChallengeRulesActivity target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webwiew = null;
    target.network_iv = null;
    target.close_btn = null;

    // Removing the listener stops a late click from calling close_btn on the released activity.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
