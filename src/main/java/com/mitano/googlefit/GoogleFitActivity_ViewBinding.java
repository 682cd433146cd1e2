/*
 * Finds each bound view in the activity's layout by id, stores it in the matching activity field,
 * and throws if a view is missing or has the wrong type. The close button's view is kept so its
 * click listener, which calls close_btn, can be detached later. unbind clears those fields and the
 * listener, and a second call throws.
 */
package com.mitano.googlefit;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class GoogleFitActivity_ViewBinding implements Unbinder {
  private GoogleFitActivity target;

  private View view7f090127;

  @UiThread
  public GoogleFitActivity_ViewBinding(GoogleFitActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoogleFitActivity_ViewBinding(GoogleFitActivity target, View source) {
    this.target = target;

    View view;
    target.gif_iv = Utils.findRequiredViewAsType(source, R.id.gif_iv, "field 'gif_iv'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'close_btn' and method 'close_btn'");
    target.close_btn = Utils.castView(view, R.id.close_btn, "field 'close_btn'", AppCompatTextView.class);
    view7f090127 = view;
    // A debouncing listener is used so a rapid double tap does not run close_btn twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close_btn();
      }
    });
    target.reward_point = Utils.findRequiredViewAsType(source, R.id.reward_point, "field 'reward_point'", AppCompatTextView.class);
    target.caloriesText = Utils.findRequiredViewAsType(source, R.id.caloriesText, "field 'caloriesText'", AppCompatTextView.class);
    target.distance_text = Utils.findRequiredViewAsType(source, R.id.distance_text, "field 'distance_text'", AppCompatTextView.class);
    target.last_sync_date_time = Utils.findRequiredViewAsType(source, R.id.last_sync_date_time, "field 'last_sync_date_time'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    GoogleFitActivity target = this.target;
    // The target is nulled first, so this check makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gif_iv = null;
    target.close_btn = null;
    target.reward_point = null;
    target.caloriesText = null;
    target.distance_text = null;
    target.last_sync_date_time = null;

    view7f090127.setOnClickListener(null);
    view7f090127 = null;
  }
}
