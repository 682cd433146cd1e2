/*
 * Binds SignUpActivity's views by id from a root view into the activity's fields and wires seven
 * clickable views to the activity's single onClick method. The constructor does every lookup up
 * front, so a missing id or a wrong view type fails at bind time instead of later. The clickable
 * views are also kept in this object's fields so that unbind can detach their listeners and
 * release the activity, and unbind can succeed only once.
 */
package com.mitano.signup;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.mitano.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then acts as the marker that bindings are already cleared.
   */
  private SignUpActivity target;

  /**
   * Views that get a listener are kept only so unbind can clear those listeners.
   */
  private View confirmViewPasswordView;

  private View icBackView;

  private View viewPasswordView;

  private View signupButView;

  private View conditionTvView;

  private View checkboxTermView;

  private View fbImgView;

  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only labels the error thrown when the id is missing or the view is not an
    // AppCompatEditText.
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", AppCompatEditText.class);
    target.email_tv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'email_tv'", AppCompatEditText.class);
    target.password_tv = Utils.findRequiredViewAsType(source, R.id.password_tv, "field 'password_tv'", AppCompatEditText.class);
    target.confirm_password_tv = Utils.findRequiredViewAsType(source, R.id.confirm_password_tv, "field 'confirm_password_tv'", AppCompatEditText.class);
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.confirm_view_password, "field 'confirm_view_password' and method 'onClick'");
    target.confirm_view_password = Utils.castView(view, R.id.confirm_view_password, "field 'confirm_view_password'", AppCompatImageView.class);
    confirmViewPasswordView = view;
    // Every listener forwards to target.onClick, so that method must tell the views apart by the
    // view it receives; the debouncing base ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'ic_back' and method 'onClick'");
    target.ic_back = Utils.castView(view, R.id.ic_back, "field 'ic_back'", AppCompatImageView.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_password, "field 'view_password' and method 'onClick'");
    target.view_password = Utils.castView(view, R.id.view_password, "field 'view_password'", AppCompatImageView.class);
    viewPasswordView = view;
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
    view = Utils.findRequiredView(source, R.id.condition_tv, "field 'condition_tv' and method 'onClick'");
    target.condition_tv = Utils.castView(view, R.id.condition_tv, "field 'condition_tv'", AppCompatTextView.class);
    conditionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with id checkbox_term fills the checkbox_privacy field, so the id and the field
    // names differ.
    view = Utils.findRequiredView(source, R.id.checkbox_term, "field 'checkbox_privacy' and method 'onClick'");
    target.checkbox_privacy = Utils.castView(view, R.id.checkbox_term, "field 'checkbox_privacy'", CheckBox.class);
    checkboxTermView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only, with no click listener.
    target.login_button = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'login_button'", LoginButton.class);
    // fb_img has no field on the activity; it only receives the click listener.
    view = Utils.findRequiredView(source, R.id.fb_img, "method 'onClick'");
    fbImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer hold the layout after unbind.
    target.name_tv = null;
    target.email_tv = null;
    target.password_tv = null;
    target.confirm_password_tv = null;
    target.confirm_view_password = null;
    target.ic_back = null;
    target.view_password = null;
    target.signup_but = null;
    target.condition_tv = null;
    target.checkbox_privacy = null;
    target.login_button = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the activity.
    confirmViewPasswordView.setOnClickListener(null);
    confirmViewPasswordView = null;
    icBackView.setOnClickListener(null);
    icBackView = null;
    viewPasswordView.setOnClickListener(null);
    viewPasswordView = null;
    signupButView.setOnClickListener(null);
    signupButView = null;
    conditionTvView.setOnClickListener(null);
    conditionTvView = null;
    checkboxTermView.setOnClickListener(null);
    checkboxTermView = null;
    fbImgView.setOnClickListener(null);
    fbImgView = null;
  }
}
