package com.mitano.login;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;
import com.mitano.htextview.TyperTextView;

/**
 * Binds GoogleFitTutorialActivity's views and routes taps on allow_googlefit to click. unbind()
 * may run only once, because a second call throws.
 */
public class GoogleFitTutorialActivity_ViewBinding implements Unbinder {
  private GoogleFitTutorialActivity target;

  private View allowGooglefitView;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView, or every
   * required lookup fails.
   */
  public GoogleFitTutorialActivity_ViewBinding(GoogleFitTutorialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoogleFitTutorialActivity_ViewBinding(final GoogleFitTutorialActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is not in the layout, and quotes the field text in
    // the message. The cast variants also throw if the view has a different type.
    target.email_verified = Utils.findRequiredViewAsType(source, R.id.email_verified, "field 'email_verified'", TyperTextView.class);
    target.mobile_verified = Utils.findRequiredViewAsType(source, R.id.mobile_verified, "field 'mobile_verified'", TyperTextView.class);
    target.googlefit_verified = Utils.findRequiredViewAsType(source, R.id.googlefit_verified, "field 'googlefit_verified'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.allow_googlefit, "field 'allow_googlefit' and method 'click'");
    target.allow_googlefit = Utils.castView(view, R.id.allow_googlefit, "field 'allow_googlefit'", AppCompatTextView.class);
    allowGooglefitView = view;
    // The debouncing listener collapses rapid repeated taps into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.load_gif = Utils.findRequiredViewAsType(source, R.id.load_gif, "field 'load_gif'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    GoogleFitTutorialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call hits the guard above.
    this.target = null;

    target.email_verified = null;
    target.mobile_verified = null;
    target.googlefit_verified = null;
    target.allow_googlefit = null;
    target.load_gif = null;

    // Each listener captures the activity, so leaving one attached would keep the activity
    // reachable through its view.
    allowGooglefitView.setOnClickListener(null);
    allowGooglefitView = null;
  }
}
