/*
 * Binds ProfileActivity's update view: the constructor finds it by id, stores it in the activity's
 * update field and in view2131297678, and attaches a debouncing listener that calls update().
 * unbind throws if the bindings were already cleared; otherwise it nulls the field and removes the
 * listener.
 */
package com.mitano.profile;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  private View view2131297678;

  /**
   * Looks the view up from the window's decor view, so setContentView must already have run.
   */
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'update'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", AppCompatTextView.class);
    view2131297678 = view;
    // The debouncing listener drops repeat clicks that arrive before the first is handled, so a
    // double tap triggers one upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.update = null;

    view2131297678.setOnClickListener(null);
    view2131297678 = null;
  }
}
