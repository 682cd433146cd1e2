/*
 * Binds the splash_icon image view of MaintenanceActivity and clears it again on unbind, which
 * throws if called a second time.
 */
package com.mitano.maintenance;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitano.R;

public class MaintenanceActivity_ViewBinding implements Unbinder {
  private MaintenanceActivity target;

  /**
   * Searches the window's decor view, so the activity's content must already be set, or the
   * required lookup fails.
   */
  public MaintenanceActivity_ViewBinding(MaintenanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceActivity_ViewBinding(MaintenanceActivity target, View source) {
    this.target = target;

    target.splash_icon = Utils.findRequiredViewAsType(source, R.id.splash_icon, "field 'splash_icon'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    MaintenanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splash_icon = null;
  }
}
