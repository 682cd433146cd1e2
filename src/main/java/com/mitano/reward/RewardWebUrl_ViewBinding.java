/*
 * Binds RewardWebUrl's WebView, network_iv and close_btn by id and forwards taps on close_btn to
 * the activity's close_btn method. unbind clears the three fields, removes the click listener and
 * may be called only once.
 */
package com.mitano.reward;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class RewardWebUrl_ViewBinding implements Unbinder {
  private RewardWebUrl target;

  private View view7f090127;

  @UiThread
  public RewardWebUrl_ViewBinding(RewardWebUrl target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardWebUrl_ViewBinding(final RewardWebUrl target, View source) {
    this.target = target;

    View view;
    target.webwiew = Utils.findRequiredViewAsType(source, R.id.webwiew, "field 'webwiew'", WebView.class);
    target.network_iv = Utils.findRequiredViewAsType(source, R.id.network_iv, "field 'network_iv'", AppCompatTextView.class);
    // close_btn is both a field and a click target, so the view is looked up once, cast for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'close_btn' and method 'close_btn'");
    target.close_btn = Utils.castView(view, R.id.close_btn, "field 'close_btn'", AppCompatTextView.class);
    // view7f090127 holds the close view so unbind can detach its listener later.
    view7f090127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close_btn();
      }
    });
  }

  @Override
  public void unbind() {
    RewardWebUrl target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webwiew = null;
    target.network_iv = null;
    target.close_btn = null;

    view7f090127.setOnClickListener(null);
    view7f090127 = null;
  }
}
