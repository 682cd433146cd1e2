/*
 * Connects LeaderboardNewActivity to its layout. The constructor finds each required view, casts
 * it and stores it in the matching activity field, and wires three clickable views to the
 * activity's onClick. unbind reverses this by clearing the fields and listeners, and it can run
 * only once.
 */
package com.mitano.leaderboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.tabs.TabLayout;
import com.mitano.R;

public class LeaderboardNewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings have been
   * released.
   */
  private LeaderboardNewActivity target;

  /**
   * Hold the three clickable views so that unbind can remove their listeners after the activity's
   * fields have been cleared.
   */
  private View view7f09028b;

  private View view7f090463;

  private View view7f09019b;

  public LeaderboardNewActivity_ViewBinding(LeaderboardNewActivity target) {
    // When only the activity is given, views are searched from its window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LeaderboardNewActivity_ViewBinding(LeaderboardNewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted field description, if the id is missing or the
    // view has a different type.
    target.challenge_tab_layout = Utils.findRequiredViewAsType(source, R.id.challenge_tab_layout, "field 'challenge_tab_layout'", TabLayout.class);
    target.challenge_view_pager = Utils.findRequiredViewAsType(source, R.id.challenge_view_pager, "field 'challenge_view_pager'", ViewPager.class);
    // Views with click handlers are found and cast in two steps, so the same view object can be
    // kept for removing its listener later.
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    view7f09028b = view;
    // The debouncing listener drops clicks that come too soon after one it has handled, then
    // passes the view to onClick, which acts on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.leaderboard_date = Utils.findRequiredViewAsType(source, R.id.leaderboard_date, "field 'leaderboard_date'", AppCompatTextView.class);
    target.arc_progress = Utils.findRequiredViewAsType(source, R.id.arc_progress, "field 'arc_progress'", ArcProgress.class);
    view = Utils.findRequiredView(source, R.id.rules_layout, "field 'rules_layout' and method 'onClick'");
    target.rules_layout = Utils.castView(view, R.id.rules_layout, "field 'rules_layout'", RelativeLayout.class);
    view7f090463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.full_rank_layout = Utils.findRequiredViewAsType(source, R.id.full_rank_layout, "field 'full_rank_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dontshow_rank_layout, "field 'dontshow_rank_layout' and method 'onClick'");
    target.dontshow_rank_layout = Utils.castView(view, R.id.dontshow_rank_layout, "field 'dontshow_rank_layout'", LinearLayout.class);
    view7f09019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dontshow_rank_text = Utils.findRequiredViewAsType(source, R.id.dontshow_rank_text, "field 'dontshow_rank_text'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    LeaderboardNewActivity target = this.target;
    // A second call finds target null and throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.challenge_tab_layout = null;
    target.challenge_view_pager = null;
    target.join_back_view = null;
    target.leaderboard_date = null;
    target.arc_progress = null;
    target.rules_layout = null;
    target.full_rank_layout = null;
    target.dontshow_rank_layout = null;
    target.dontshow_rank_text = null;

    // Removing the listeners means the views no longer refer to the binding or the activity.
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
    view7f090463.setOnClickListener(null);
    view7f090463 = null;
    view7f09019b.setOnClickListener(null);
    view7f09019b = null;
  }
}
