/*
 * Connects DonateMainActivity's annotated fields to views in a view tree, routes clicks on the
 * back view to its onClick, and undoes all of this in unbind. The one-argument constructor uses
 * the activity window's decor view as the root. Every lookup is required, so a missing id or a
 * wrong view type throws at bind time, with the quoted field name in the message.
 */
package com.mitano.donate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mitano.R;

public class DonateMainActivity_ViewBinding implements Unbinder {
  private DonateMainActivity target;

  /**
   * Kept so unbind can remove the click listener it set on the back view.
   */
  private View view7f09028b;

  public DonateMainActivity_ViewBinding(DonateMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DonateMainActivity_ViewBinding(final DonateMainActivity target, View source) {
    this.target = target;

    View view;
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    view7f09028b = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap reaches onClick once.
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
  public void unbind() {
    DonateMainActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_text = null;
    target.join_back_view = null;
    target.challenge_tab_layout = null;
    target.challenge_view_pager = null;

    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
  }
}
