/*
 * Finds the social layout and the how-it-works text view in the activity's view tree and stores
 * them in the activity's fields. It routes clicks on both views to the activity's single onClick
 * through debouncing listeners. unbind reverses this and may be called once only.
 */
package com.mitano.verifynumber;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class VerifyNumberActivity_ViewBinding implements Unbinder {
  private VerifyNumberActivity target;

  private View socialLayoutView;

  private View howMitanoWorksView;

  public VerifyNumberActivity_ViewBinding(VerifyNumberActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyNumberActivity_ViewBinding(final VerifyNumberActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, and the quoted text names the field and method in the error
    // message.
    view = Utils.findRequiredView(source, R.id.social_layout, "field 'social_layout' and method 'onClick'");
    target.social_layout = Utils.castView(view, R.id.social_layout, "field 'social_layout'", RelativeLayout.class);
    socialLayoutView = view;
    // Suppresses rapid repeated clicks before they reach the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.how_mitano_works, "field 'how_mitano_works' and method 'onClick'");
    target.how_mitano_works = Utils.castView(view, R.id.how_mitano_works, "field 'how_mitano_works'", AppCompatTextView.class);
    howMitanoWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyNumberActivity target = this.target;
    // A second unbind fails here instead of dereferencing the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.social_layout = null;
    target.how_mitano_works = null;

    // Removes the listeners, which hold the activity, so the views no longer reference it.
    socialLayoutView.setOnClickListener(null);
    socialLayoutView = null;
    howMitanoWorksView.setOnClickListener(null);
    howMitanoWorksView = null;
  }
}
