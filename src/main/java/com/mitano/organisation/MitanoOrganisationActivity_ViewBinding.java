/*
 * Connects MitanoOrganisationActivity's annotated fields to views under a root view, routes clicks
 * on submit_email and join_back_view to the activity's onClick, and undoes all of this in unbind.
 * The constructor that takes only the activity uses its window decor view as the root, so it must
 * run after setContentView. The two clickable views are kept in fields so that unbind can remove
 * their listeners.
 */
package com.mitano.organisation;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

/**
 * Binds the header, email field, submit button and back view of MitanoOrganisationActivity.
 */
public class MitanoOrganisationActivity_ViewBinding implements Unbinder {
  private MitanoOrganisationActivity target;

  private View view2131297511;

  private View view2131296907;

  @UiThread
  public MitanoOrganisationActivity_ViewBinding(MitanoOrganisationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MitanoOrganisationActivity_ViewBinding(final MitanoOrganisationActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type; the quoted text
    // names the field in that error.
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.submit_email, "field 'submit_email' and method 'onClick'");
    target.submit_email = Utils.castView(view, R.id.submit_email, "field 'submit_email'", AppCompatTextView.class);
    view2131297511 = view;
    // The debouncing listener ignores a click that closely follows another until it re-enables
    // itself on the main thread, which guards against double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.email_address = Utils.findRequiredViewAsType(source, R.id.email_address, "field 'email_address'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MitanoOrganisationActivity target = this.target;
    // After the first unbind, target is null, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_text = null;
    target.submit_email = null;
    target.join_back_view = null;
    target.email_address = null;

    // Removing the listeners stops the views from holding references back to the activity.
    view2131297511.setOnClickListener(null);
    view2131297511 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
  }
}
