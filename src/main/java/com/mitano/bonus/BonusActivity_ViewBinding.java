/*
 * Binds the four views BonusActivity uses from a root view into its fields and sends taps on the
 * back view to the activity's onClick. unbind later clears those fields and that listener, and it
 * can run only once per binding.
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

public class BonusActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so that it can null the activity's fields; null afterwards marks the binding
   * as cleared.
   */
  private BonusActivity target;

  /**
   * Kept only so that unbind can remove the click listener installed below.
   */
  private View view7f09028b;

  @UiThread
  public BonusActivity_ViewBinding(BonusActivity target) {
    // With no root given, the whole window's decor view is searched, so this must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BonusActivity_ViewBinding(final BonusActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    target.bonus_points = Utils.findRequiredViewAsType(source, R.id.bonus_points, "field 'bonus_points'", AppCompatTextView.class);
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
    // Looked up as a plain View first because the same view both fills a field and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    view7f09028b = view;
    // The listener is debounced, so a burst of rapid taps reaches onClick once.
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
    BonusActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_list = null;
    target.bonus_points = null;
    target.header_text = null;
    target.join_back_view = null;

    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
  }
}
