/*
 * Binds the activity's views to its fields by id and routes clicks on the back view to onClick;
 * unbind reverses both. The one-argument constructor looks views up in the window's decor view, so
 * it only finds them after setContentView, which is why onCreate calls ButterKnife.bind after it.
 * Each lookup is required: a missing id or a view of the wrong type throws while binding.
 */
package com.mitano.orgchallengecompleted;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mitano.R;

public class OrgChallengeCompletedLeaderboardActivity_ViewBinding implements Unbinder {
  private OrgChallengeCompletedLeaderboardActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back view.
   */
  private View view7f09028b;

  public OrgChallengeCompletedLeaderboardActivity_ViewBinding(
      OrgChallengeCompletedLeaderboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrgChallengeCompletedLeaderboardActivity_ViewBinding(
      final OrgChallengeCompletedLeaderboardActivity target, View source) {
    this.target = target;

    View view;
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
    target.challenge_name = Utils.findRequiredViewAsType(source, R.id.challenge_name, "field 'challenge_name'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    view7f09028b = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on the back
    // view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.challenge_tab_layout = Utils.findRequiredViewAsType(source, R.id.challenge_tab_layout, "field 'challenge_tab_layout'", TabLayout.class);
    target.challenge_view_pager = Utils.findRequiredViewAsType(source, R.id.challenge_view_pager, "field 'challenge_view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrgChallengeCompletedLeaderboardActivity target = this.target;
    // A second unbind throws, because the first call sets target to null and checks for that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_text = null;
    target.challenge_name = null;
    target.join_back_view = null;
    target.challenge_tab_layout = null;
    target.challenge_view_pager = null;

    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
  }
}
