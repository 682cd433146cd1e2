/*
 * Binds the BMISignUp screen's views to its fields and routes its clicks to the screen. The
 * constructor looks up each required view from a source view and assigns it to the matching field
 * on the target. The submit, male and female views also get debouncing click listeners that call
 * target.onClick, so one handler serves all three and tells them apart by view id. unbind() is
 * called once when the views are released: it clears every bound field and removes the three
 * listeners, and a second call throws IllegalStateException.
 */
package com.mitano.signup;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.anastr.speedviewlib.Speedometer;
import com.mitano.R;

public class BMISignUp_ViewBinding implements Unbinder {
  private BMISignUp target;

  /**
   * Keeps the view found for R.id.submit_but so unbind() can remove its click listener after the
   * target field has been cleared.
   */
  private View view7f0904e4;

  private View view7f0902d6;

  private View view7f0901e8;

  @UiThread
  public BMISignUp_ViewBinding(BMISignUp target) {
    // Uses the window's decor view as the lookup root, so views anywhere in the activity layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BMISignUp_ViewBinding(final BMISignUp target, View source) {
    this.target = target;

    View view;
    target.heightchart = Utils.findRequiredViewAsType(source, R.id.heightchart, "field 'heightchart'", RelativeLayout.class);
    // findRequiredView throws if the id is absent, and the description names both the field and
    // the onClick method for the error message.
    view = Utils.findRequiredView(source, R.id.submit_but, "field 'submit_but' and method 'onClick'");
    target.submit_but = Utils.castView(view, R.id.submit_but, "field 'submit_but'", AppCompatTextView.class);
    view7f0904e4 = view;
    // The anonymous listener captures target, which is why unbind() must detach it to let the
    // screen be released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gender_tv = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'gender_tv'", AppCompatTextView.class);
    target.weight_tv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weight_tv'", AppCompatTextView.class);
    target.speedometer = Utils.findRequiredViewAsType(source, R.id.speedometer, "field 'speedometer'", Speedometer.class);
    view = Utils.findRequiredView(source, R.id.male, "field 'male' and method 'onClick'");
    target.male = Utils.castView(view, R.id.male, "field 'male'", ImageButton.class);
    view7f0902d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.female, "field 'female' and method 'onClick'");
    target.female = Utils.castView(view, R.id.female, "field 'female'", ImageButton.class);
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BMISignUp target = this.target;
    // target is cleared before the fields, so a repeated unbind() fails here instead of
    // dereferencing the listener views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heightchart = null;
    target.submit_but = null;
    target.gender_tv = null;
    target.weight_tv = null;
    target.speedometer = null;
    target.male = null;
    target.female = null;
    target.toolbar_title = null;

    view7f0904e4.setOnClickListener(null);
    view7f0904e4 = null;
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
  }
}
