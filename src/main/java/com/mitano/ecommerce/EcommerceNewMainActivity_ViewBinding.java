/*
 * Connects EcommerceNewMainActivity's annotated fields and its click handler to views found under
 * a root. The constructor looks up each required view and assigns it into the activity, then hooks
 * the back view and the history view to the activity's onClick. unbind reverses all of this. The
 * one-argument constructor uses the window's decor view as the root, so it must run after the
 * activity's content view is set.
 */
package com.mitano.ecommerce;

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

public class EcommerceNewMainActivity_ViewBinding implements Unbinder {
  private EcommerceNewMainActivity target;

  /**
   * Kept only so unbind can detach the back view's click listener; view7f090236 does the same for
   * the history view.
   */
  private View view7f09028b;

  private View view7f090236;

  @UiThread
  public EcommerceNewMainActivity_ViewBinding(EcommerceNewMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EcommerceNewMainActivity_ViewBinding(final EcommerceNewMainActivity target, View source) {
    this.target = target;

    View view;
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
    // One lookup serves as both the join_back_view field and the click source; the lookup fails if
    // the root has no view with that id.
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    view7f09028b = view;
    // The debouncing listener drops rapid repeat clicks before passing the view to onClick, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.challenge_tab_layout = Utils.findRequiredViewAsType(source, R.id.challenge_tab_layout, "field 'challenge_tab_layout'", TabLayout.class);
    target.challenge_view_pager = Utils.findRequiredViewAsType(source, R.id.challenge_view_pager, "field 'challenge_view_pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.history, "method 'onClick'");
    view7f090236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EcommerceNewMainActivity target = this.target;
    // A second call throws, since target was nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_text = null;
    target.join_back_view = null;
    target.challenge_tab_layout = null;
    target.challenge_view_pager = null;

    // Clearing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
    view7f090236.setOnClickListener(null);
    view7f090236 = null;
  }
}
