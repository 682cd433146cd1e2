/*
 * Binds the name field, the referral code field and the submit button of the signup activity into
 * its fields. It sends submit clicks, through a debouncing listener, to the activity's onClick.
 * unbind clears those fields and the listener, and may be called once only.
 */
package com.mitano.verifynumber;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.manojbhadane.QButton;
import com.mitano.R;

public class VerifySignupActivity_ViewBinding implements Unbinder {
  private VerifySignupActivity target;

  private View submitSignupView;

  public VerifySignupActivity_ViewBinding(VerifySignupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifySignupActivity_ViewBinding(final VerifySignupActivity target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one step, throwing with the quoted field name if the id is missing or the
    // view has another type.
    target.fullname_et = Utils.findRequiredViewAsType(source, R.id.fullname_et, "field 'fullname_et'", AppCompatEditText.class);
    target.refer_code = Utils.findRequiredViewAsType(source, R.id.refer_code, "field 'refer_code'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.submit_signup, "field 'submit_signup' and method 'onClick'");
    target.submit_signup = Utils.castView(view, R.id.submit_signup, "field 'submit_signup'", QButton.class);
    // Only the submit view is kept, because its click listener has to be removed again in unbind.
    submitSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VerifySignupActivity target = this.target;
    // A second unbind fails here instead of touching the already-cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullname_et = null;
    target.refer_code = null;
    target.submit_signup = null;

    // Removing the listener drops its reference to the activity.
    submitSignupView.setOnClickListener(null);
    submitSignupView = null;
  }
}
