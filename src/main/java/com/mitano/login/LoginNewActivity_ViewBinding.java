package com.mitano.login;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.mitano.R;

/**
 * Binds LoginNewActivity's views and routes every click listener below to target.onClick.
 * unbind() may run only once, because a second call throws.
 */
public class LoginNewActivity_ViewBinding implements Unbinder {
  private LoginNewActivity target;

  private View fbImgView;

  private View googleLoginView;

  private View skipButView;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView, or every
   * required lookup fails.
   */
  public LoginNewActivity_ViewBinding(LoginNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is not in the layout, and quotes the field text in
    // the message. The cast variants also throw if the view has a different type.
    view = Utils.findRequiredView(source, R.id.fb_img, "field 'fb_img' and method 'onClick'");
    target.fb_img = Utils.castView(view, R.id.fb_img, "field 'fb_img'", AppCompatImageView.class);
    fbImgView = view;
    // The debouncing listener collapses rapid repeated taps into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.login_button = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'login_button'", LoginButton.class);
    view = Utils.findRequiredView(source, R.id.google_login, "field 'google_login' and method 'onClick'");
    target.google_login = Utils.castView(view, R.id.google_login, "field 'google_login'", AppCompatImageView.class);
    googleLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_but, "field 'skip_but' and method 'onClick'");
    target.skip_but = Utils.castView(view, R.id.skip_but, "field 'skip_but'", AppCompatTextView.class);
    skipButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call hits the guard above.
    this.target = null;

    target.fb_img = null;
    target.login_button = null;
    target.google_login = null;
    target.skip_but = null;

    // Each listener captures the activity, so leaving one attached would keep the activity
    // reachable through its view.
    fbImgView.setOnClickListener(null);
    fbImgView = null;
    googleLoginView.setOnClickListener(null);
    googleLoginView = null;
    skipButView.setOnClickListener(null);
    skipButView = null;
  }
}
