/*
 * Finds each view that StepCountActivity binds inside a given root, assigns it to the activity's
 * field and routes close button clicks to close_btn(). unbind clears those fields and removes the
 * click listener.
 */
package com.mitano.stepcount;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class StepCountActivity_ViewBinding implements Unbinder {
  private StepCountActivity target;

  /**
   * Holds the close button view so unbind can remove its click listener.
   */
  private View view7f090127;

  public StepCountActivity_ViewBinding(StepCountActivity target) {
    // Searches from the window's decor view, so the layout must be set first; onCreate calls
    // setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public StepCountActivity_ViewBinding(final StepCountActivity target, View source) {
    this.target = target;

    View view;
    target.gif_iv = Utils.findRequiredViewAsType(source, R.id.gif_iv, "field 'gif_iv'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'close_btn' and method 'close_btn'");
    target.close_btn = Utils.castView(view, R.id.close_btn, "field 'close_btn'", AppCompatTextView.class);
    view7f090127 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not open MainNewActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close_btn();
      }
    });
    target.reward_point = Utils.findRequiredViewAsType(source, R.id.reward_point, "field 'reward_point'", AppCompatTextView.class);
    target.caloriesText = Utils.findRequiredViewAsType(source, R.id.caloriesText, "field 'caloriesText'", AppCompatTextView.class);
    target.distance_text = Utils.findRequiredViewAsType(source, R.id.distance_text, "field 'distance_text'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    StepCountActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gif_iv = null;
    target.close_btn = null;
    target.reward_point = null;
    target.caloriesText = null;
    target.distance_text = null;

    view7f090127.setOnClickListener(null);
    view7f090127 = null;
  }
}
