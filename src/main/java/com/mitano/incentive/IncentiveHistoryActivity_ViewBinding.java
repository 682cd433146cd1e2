/*
 * Connects an IncentiveHistoryActivity to its back view, tab strip and pager, all found under a
 * root view. Debounced back-view taps are forwarded to onClick. unbind may run once; it nulls the
 * three fields and removes the listener.
 */
package com.mitano.incentive;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mitano.R;

/**
 * Binds the back view, the tab strip and the pager, and sends back-view clicks to onClick.
 */
public class IncentiveHistoryActivity_ViewBinding implements Unbinder {
  private IncentiveHistoryActivity target;

  /**
   * This is kept so unbind can detach the listener after the activity's field is nulled.
   */
  private View joinBackViewView;

  public IncentiveHistoryActivity_ViewBinding(IncentiveHistoryActivity target) {
    // The decor view is the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public IncentiveHistoryActivity_ViewBinding(final IncentiveHistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    joinBackViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These lookups throw if the id is missing or the view has a different type.
    target.incentive_tab_layout = Utils.findRequiredViewAsType(source, R.id.incentive_tab_layout, "field 'incentive_tab_layout'", TabLayout.class);
    target.incentive_view_pager = Utils.findRequiredViewAsType(source, R.id.incentive_view_pager, "field 'incentive_view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IncentiveHistoryActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.join_back_view = null;
    target.incentive_tab_layout = null;
    target.incentive_view_pager = null;

    // The listener captures the activity, so removing it stops the view from keeping the activity
    // reachable.
    joinBackViewView.setOnClickListener(null);
    joinBackViewView = null;
  }
}
