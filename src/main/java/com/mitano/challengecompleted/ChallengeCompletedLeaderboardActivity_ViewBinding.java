/*
 * Connects the views of ChallengeCompletedLeaderboardActivity to its fields by id and later
 * releases them. The constructor looks up each view under the given root, failing if a required
 * view is missing or of the wrong type, and routes clicks on the back view to the activity's
 * onClick. unbind nulls the same fields and removes that listener.
 */
package com.mitano.challengecompleted;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mitano.R;

public class ChallengeCompletedLeaderboardActivity_ViewBinding implements Unbinder {
  private ChallengeCompletedLeaderboardActivity target;

  private View view7f09028b;

  public ChallengeCompletedLeaderboardActivity_ViewBinding(
      ChallengeCompletedLeaderboardActivity target) {
    // With no root given, lookups start from the window's decor view, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChallengeCompletedLeaderboardActivity_ViewBinding(
      final ChallengeCompletedLeaderboardActivity target, View source) {
    this.target = target;

    View view;
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
    target.challenge_name = Utils.findRequiredViewAsType(source, R.id.challenge_name, "field 'challenge_name'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    view7f09028b = view;
    // DebouncingOnClickListener filters quick repeat clicks before forwarding to onClick.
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
  public void unbind() {
    ChallengeCompletedLeaderboardActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_text = null;
    target.challenge_name = null;
    target.join_back_view = null;
    target.challenge_tab_layout = null;
    target.challenge_view_pager = null;

    // The view is kept in its own field so its listener can still be removed here after the
    // activity's fields are nulled.
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
  }
}
