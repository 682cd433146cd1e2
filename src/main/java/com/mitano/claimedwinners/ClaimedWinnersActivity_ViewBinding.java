/*
 * Connects ClaimedWinnersActivity's annotated view fields and its onClick handler to views in its
 * layout, and unbind undoes the connection. The one-argument constructor searches the window's
 * decor view, so it only works after the activity has set its content. Each lookup is required and
 * fails with an exception naming the field if the id is missing.
 */
package com.mitano.claimedwinners;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mitano.R;

public class ClaimedWinnersActivity_ViewBinding implements Unbinder {
  private ClaimedWinnersActivity target;

  private View view7f09028b;

  @UiThread
  public ClaimedWinnersActivity_ViewBinding(ClaimedWinnersActivity target) {
    // Uses the window's decor view as the root of the search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClaimedWinnersActivity_ViewBinding(final ClaimedWinnersActivity target, View source) {
    this.target = target;

    View view;
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
    // One lookup serves both the field and the click handler, so the message names both of them.
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    // The back view is kept so that unbind can detach its click listener later.
    view7f09028b = view;
    // The debouncing listener forwards to target.onClick but drops a second click that arrives
    // before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.challenge_tab_layout = Utils.findRequiredViewAsType(source, R.id.challenge_tab_layout, "field 'challenge_tab_layout'", TabLayout.class);
    target.challenge_view_pager = Utils.findRequiredViewAsType(source, R.id.challenge_view_pager, "field 'challenge_view_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimedWinnersActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_text = null;
    target.join_back_view = null;
    target.challenge_tab_layout = null;
    target.challenge_view_pager = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
  }
}
