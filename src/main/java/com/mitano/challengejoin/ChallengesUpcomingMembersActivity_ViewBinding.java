/*
 * Links the activity's annotated fields and its click handler to the views in its layout, and
 * releases them again. The constructor looks up each view by id under source and writes it into
 * the activity's package-visible fields. findRequiredView and findRequiredViewAsType throw if a
 * view is missing or has the wrong type. unbind clears the fields and the click listener, and it
 * may run only once.
 */
package com.mitano.challengejoin;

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

public class ChallengesUpcomingMembersActivity_ViewBinding implements Unbinder {
  private ChallengesUpcomingMembersActivity target;

  /**
   * Keeps the back view so unbind can remove its listener.
   */
  private View view7f09028b;

  @UiThread
  public ChallengesUpcomingMembersActivity_ViewBinding(ChallengesUpcomingMembersActivity target) {
    // With no explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengesUpcomingMembersActivity_ViewBinding(final ChallengesUpcomingMembersActivity target,
      View source) {
    this.target = target;

    View view;
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
    target.challenge_name = Utils.findRequiredViewAsType(source, R.id.challenge_name, "field 'challenge_name'", AppCompatTextView.class);
    target.percentage_text = Utils.findRequiredViewAsType(source, R.id.percentage_text, "field 'percentage_text'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    view7f09028b = view;
    // The debouncing listener ignores a click that follows right after one it has just handled,
    // then forwards to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.challenge_tab_layout = Utils.findRequiredViewAsType(source, R.id.challenge_tab_layout, "field 'challenge_tab_layout'", TabLayout.class);
    target.challenge_view_pager = Utils.findRequiredViewAsType(source, R.id.challenge_view_pager, "field 'challenge_view_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengesUpcomingMembersActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_text = null;
    target.challenge_name = null;
    target.percentage_text = null;
    target.join_back_view = null;
    target.challenge_tab_layout = null;
    target.challenge_view_pager = null;

    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
  }
}
