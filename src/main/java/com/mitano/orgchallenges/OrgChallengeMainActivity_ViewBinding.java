/*
 * Wires OrgChallengeMainActivity's bound fields to views in its window and routes clicks on the
 * back view to its onClick. Each view is looked up by id and checked against the field's type. The
 * quoted description is used in the error when a view is missing. unbind nulls the fields and
 * detaches the click listener.
 */
package com.mitano.orgchallenges;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mitano.R;

public class OrgChallengeMainActivity_ViewBinding implements Unbinder {
  private OrgChallengeMainActivity target;

  /**
   * Kept so unbind can remove the listener from the same view even after the target's field has
   * been cleared.
   */
  private View joinBackViewRef;

  /**
   * The one-argument form uses the activity's decor view as the root in which every id is
   * searched.
   */
  public OrgChallengeMainActivity_ViewBinding(OrgChallengeMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrgChallengeMainActivity_ViewBinding(final OrgChallengeMainActivity target, View source) {
    this.target = target;

    View view;
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
    // The view is fetched once, then cast into the field and given the listener, so the field and
    // the click handler share one instance.
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    joinBackViewRef = view;
    // The debouncing listener ignores repeat clicks until the main thread re-enables it, so a fast
    // double tap reaches onClick once.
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
    OrgChallengeMainActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_text = null;
    target.join_back_view = null;
    target.challenge_tab_layout = null;
    target.challenge_view_pager = null;

    joinBackViewRef.setOnClickListener(null);
    joinBackViewRef = null;
  }
}
