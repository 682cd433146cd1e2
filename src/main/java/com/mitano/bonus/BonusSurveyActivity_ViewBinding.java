/*
 * Binds the survey list screen's RecyclerView, header text and back view into
 * BonusSurveyActivity's fields, and sends taps on the back view to its onClick. unbind reverses
 * this once; a second call throws.
 */
package com.mitano.bonus;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class BonusSurveyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private BonusSurveyActivity target;

  /**
   * Kept so that unbind can detach the listener.
   */
  private View view7f09028b;

  @UiThread
  public BonusSurveyActivity_ViewBinding(BonusSurveyActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BonusSurveyActivity_ViewBinding(final BonusSurveyActivity target, View source) {
    this.target = target;

    View view;
    target.settings_recycler = Utils.findRequiredViewAsType(source, R.id.settings_recycler, "field 'settings_recycler'", RecyclerView.class);
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
    // Fetched as a plain View because it is both cast into a field and given the click listener.
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    view7f09028b = view;
    // Debounced, so several quick taps close the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BonusSurveyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settings_recycler = null;
    target.header_text = null;
    target.join_back_view = null;

    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
  }
}
