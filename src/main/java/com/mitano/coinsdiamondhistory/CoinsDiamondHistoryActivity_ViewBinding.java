/*
 * Links CoinsDiamondHistoryActivity's annotated fields to the views in its layout and routes
 * clicks on the back view to the activity's onClick. The constructor looks up every view under a
 * source view and keeps the back view so that unbind can detach its listener later. unbind clears
 * all four fields and may run only once.
 */
package com.mitano.coinsdiamondhistory;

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

public class CoinsDiamondHistoryActivity_ViewBinding implements Unbinder {
  private CoinsDiamondHistoryActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View view7f09028b;

  @UiThread
  public CoinsDiamondHistoryActivity_ViewBinding(CoinsDiamondHistoryActivity target) {
    // For an activity, the lookup root is its window's decor view, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinsDiamondHistoryActivity_ViewBinding(final CoinsDiamondHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field when the id is absent or the view has
    // a different type.
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    view7f09028b = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a fast double tap calls onClick only once.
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
    CoinsDiamondHistoryActivity target = this.target;
    // The first unbind sets target to null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_text = null;
    target.join_back_view = null;
    target.challenge_tab_layout = null;
    target.challenge_view_pager = null;

    // Uses the stored view because the activity's join_back_view field was already cleared above.
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
  }
}
