/*
 * Binds ForgotPasswordActivity's email field, submit button and back icon into the activity's
 * fields. The root view is either the window's decor view or one passed in. Both buttons get
 * debouncing click listeners that pass the tapped view to the activity's single onClick method.
 * The two clickable views are kept in fields so unbind can remove their listeners after clearing
 * the activity's fields.
 */
package com.mitano.forgotpassword;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * Submit button view, kept so unbind can remove its click listener.
   */
  private View view2131297508;

  /**
   * Back icon view, kept for the same reason as the submit button.
   */
  private View view2131296846;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.email_tv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'email_tv'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.submit_but, "field 'submit_but' and method 'onClick'");
    target.submit_but = Utils.castView(view, R.id.submit_but, "field 'submit_but'", AppCompatTextView.class);
    view2131297508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and onClick switches on its id to tell submit from back.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'ic_back' and method 'onClick'");
    target.ic_back = Utils.castView(view, R.id.ic_back, "field 'ic_back'", AppCompatImageView.class);
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Calling this a second time throws IllegalStateException, because target is set to null on the
   * first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email_tv = null;
    target.submit_but = null;
    target.ic_back = null;

    view2131297508.setOnClickListener(null);
    view2131297508 = null;
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
  }
}
