/*
 * Finds the splash_icon and version_name views in the activity's window, assigns them to
 * SplashActivity's fields, and clears them on unbind.
 */
package com.mitano.splash;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitano.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.splash_icon = Utils.findRequiredViewAsType(source, R.id.splash_icon, "field 'splash_icon'", AppCompatImageView.class);
    target.version_name = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'version_name'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splash_icon = null;
    target.version_name = null;
  }
}
