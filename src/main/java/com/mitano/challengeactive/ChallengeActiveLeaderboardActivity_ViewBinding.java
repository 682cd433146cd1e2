/*
 * Connects ChallengeActiveLeaderboardActivity to its layout. The constructor looks up each
 * annotated field by id and casts it to its declared type. It also routes clicks on join_back_view
 * and rules_layout to back_view through debounced listeners, and stores those two views so unbind
 * can detach them. unbind nulls every bound field, removes both listeners and then refuses to run
 * a second time.
 */
package com.mitano.challengeactive;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.tabs.TabLayout;
import com.mitano.R;

public class ChallengeActiveLeaderboardActivity_ViewBinding implements Unbinder {
  private ChallengeActiveLeaderboardActivity target;

  /**
   * Holds the join_back_view instance so unbind can remove its click listener.
   */
  private View view7f09028b;

  /**
   * Holds the rules_layout instance so unbind can remove its click listener.
   */
  private View view7f090463;

  public ChallengeActiveLeaderboardActivity_ViewBinding(
      ChallengeActiveLeaderboardActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChallengeActiveLeaderboardActivity_ViewBinding(
      final ChallengeActiveLeaderboardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change shows up here at bind time.
    target.challenge_tab_layout = Utils.findRequiredViewAsType(source, R.id.challenge_tab_layout, "field 'challenge_tab_layout'", TabLayout.class);
    target.challenge_view_pager = Utils.findRequiredViewAsType(source, R.id.challenge_view_pager, "field 'challenge_view_pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'back_view'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    view7f09028b = view;
    // A DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap does not call back_view twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back_view(clicked);
      }
    });
    target.leaderboard_date = Utils.findRequiredViewAsType(source, R.id.leaderboard_date, "field 'leaderboard_date'", AppCompatTextView.class);
    target.winner_review_text = Utils.findRequiredViewAsType(source, R.id.winner_review_text, "field 'winner_review_text'", AppCompatTextView.class);
    target.challenge_background = Utils.findRequiredViewAsType(source, R.id.challenge_background, "field 'challenge_background'", AppCompatImageView.class);
    target.arc_progress = Utils.findRequiredViewAsType(source, R.id.arc_progress, "field 'arc_progress'", ArcProgress.class);
    view = Utils.findRequiredView(source, R.id.rules_layout, "field 'rules_layout' and method 'back_view'");
    target.rules_layout = Utils.castView(view, R.id.rules_layout, "field 'rules_layout'", RelativeLayout.class);
    view7f090463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back_view(clicked);
      }
    });
    target.full_rank_layout = Utils.findRequiredViewAsType(source, R.id.full_rank_layout, "field 'full_rank_layout'", LinearLayout.class);
    target.remaining_videos_layout = Utils.findRequiredViewAsType(source, R.id.remaining_videos_layout, "field 'remaining_videos_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChallengeActiveLeaderboardActivity target = this.target;
    // Nulling target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.challenge_tab_layout = null;
    target.challenge_view_pager = null;
    target.join_back_view = null;
    target.leaderboard_date = null;
    target.winner_review_text = null;
    target.challenge_background = null;
    target.arc_progress = null;
    target.rules_layout = null;
    target.full_rank_layout = null;
    target.remaining_videos_layout = null;

    // Removing the listeners drops their references to the activity, and the stored views are then
    // released.
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
    view7f090463.setOnClickListener(null);
    view7f090463 = null;
  }
}
