package com.mitano.login;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.mitano.R;

/**
 * Binds LoginActivity's views and routes every click listener below to target.onClick. unbind()
 * may run only once, because a second call throws.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginButView;

  private View signupButView;

  private View forgetTvView;

  private View fbImgView;

  private View skipButView;

  private View viewPasswordView;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView, or every
   * required lookup fails.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is not in the layout, and quotes the field text in
    // the message. The cast variants also throw if the view has a different type.
    view = Utils.findRequiredView(source, R.id.Login_but, "field 'Login_but' and method 'onClick'");
    target.Login_but = Utils.castView(view, R.id.Login_but, "field 'Login_but'", AppCompatTextView.class);
    loginButView = view;
    // The debouncing listener collapses rapid repeated taps into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_but, "field 'signup_but' and method 'onClick'");
    target.signup_but = Utils.castView(view, R.id.signup_but, "field 'signup_but'", AppCompatTextView.class);
    signupButView = view;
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
    target.email_tv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'email_tv'", AppCompatEditText.class);
    target.password_tv = Utils.findRequiredViewAsType(source, R.id.password_tv, "field 'password_tv'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.forget_tv, "field 'forget_tv' and method 'onClick'");
    target.forget_tv = Utils.castView(view, R.id.forget_tv, "field 'forget_tv'", AppCompatTextView.class);
    forgetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_img, "field 'fb_img' and method 'onClick'");
    target.fb_img = Utils.castView(view, R.id.fb_img, "field 'fb_img'", AppCompatImageView.class);
    fbImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.login_button = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'login_button'", LoginButton.class);
    view = Utils.findRequiredView(source, R.id.view_password, "field 'view_password' and method 'onClick'");
    target.view_password = Utils.castView(view, R.id.view_password, "field 'view_password'", AppCompatImageView.class);
    viewPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call hits the guard above.
    this.target = null;

    target.Login_but = null;
    target.signup_but = null;
    target.skip_but = null;
    target.email_tv = null;
    target.password_tv = null;
    target.forget_tv = null;
    target.fb_img = null;
    target.login_button = null;
    target.view_password = null;

    // Each listener captures the activity, so leaving one attached would keep the activity
    // reachable through its view.
    loginButView.setOnClickListener(null);
    loginButView = null;
    signupButView.setOnClickListener(null);
    signupButView = null;
    forgetTvView.setOnClickListener(null);
    forgetTvView = null;
    fbImgView.setOnClickListener(null);
    fbImgView = null;
    skipButView.setOnClickListener(null);
    skipButView = null;
    viewPasswordView.setOnClickListener(null);
    viewPasswordView = null;
  }
}
