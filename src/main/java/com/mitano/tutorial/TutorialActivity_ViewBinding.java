/*
 * Looks up the two views from the activity's window, stores them in the activity's fields and
 * routes their clicks to TutorialActivity.onClick. The constructor wires everything and unbind
 * undoes it. Keeping the View references lets unbind detach the listeners after the activity's
 * fields are nulled.
 */
package com.mitano.tutorial;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.manojbhadane.QButton;
import com.mitano.R;

/**
 * Binds the back view and the "Got it" button, and sends clicks on the back view and the button to
 * onClick.
 */
public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  private View joinBackViewView;

  private View tutorialDoneView;

  public TutorialActivity_ViewBinding(TutorialActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    joinBackViewView = view;
    // The debouncing listener keeps a quick double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tutorial_done, "field 'tutorial_done' and method 'onClick'");
    target.tutorial_done = Utils.castView(view, R.id.tutorial_done, "field 'tutorial_done'", QButton.class);
    tutorialDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TutorialActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.join_back_view = null;
    target.tutorial_done = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    joinBackViewView.setOnClickListener(null);
    joinBackViewView = null;
    tutorialDoneView.setOnClickListener(null);
    tutorialDoneView = null;
  }
}
