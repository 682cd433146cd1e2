/*
 * Looks up the leaderboard screen's views inside a source view, stores them in
 * LeaderboardActivity's fields, and sends clicks on nine of them to the activity's single onClick
 * method. The one-argument constructor uses the activity's window decor view as the source. The
 * two-argument constructor does every lookup and throws if a required id is missing or has the
 * wrong view type. Each clickable view is also kept in a private view7f... field so that unbind
 * can detach its listener. unbind nulls the activity's fields and listeners, and calling it a
 * second time throws IllegalStateException.
 */
package com.mitano.leaderboard;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class LeaderboardActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private LeaderboardActivity target;

  /**
   * Holds leave_orgnisation_tv so unbind can remove its listener; the other view7f... fields do
   * the same for the other eight clickable views.
   */
  private View view7f0902a9;

  private View view7f0902c0;

  private View view7f0905d7;

  private View view7f090378;

  private View view7f09021c;

  private View view7f0901ba;

  private View view7f090293;

  private View view7f0900e5;

  private View view7f0903b8;

  public LeaderboardActivity_ViewBinding(LeaderboardActivity target) {
    // The decor view is the window's root, so the ids are searched across the whole activity
    // layout; the content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LeaderboardActivity_ViewBinding(final LeaderboardActivity target, View source) {
    this.target = target;

    // Clickable views are first found untyped into this variable so that one instance can be cast
    // into the target field, kept for unbind and given a listener.
    View view;
    target.leader_recycler_view = Utils.findRequiredViewAsType(source, R.id.leader_recycler_view, "field 'leader_recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.org_tv, "field 'org_tv' and method 'onClick'");
    target.org_tv = Utils.castView(view, R.id.org_tv, "field 'org_tv'", AppCompatTextView.class);
    view7f090378 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same target.onClick with the clicked view, so onClick has to
        // tell them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.global_tv, "field 'global_tv' and method 'onClick'");
    target.global_tv = Utils.castView(view, R.id.global_tv, "field 'global_tv'", AppCompatTextView.class);
    view7f09021c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.winners_leaderboard, "field 'winners_leaderboard' and method 'onClick'");
    target.winners_leaderboard = Utils.castView(view, R.id.winners_leaderboard, "field 'winners_leaderboard'", AppCompatTextView.class);
    view7f0905d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // toolbar_title, like leader_recycler_view, join_rel_org, leader_update_tv and rel_org, is
    // bound only and gets no listener, so it needs no view7f... field.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.leave_orgnisation_tv, "field 'leave_orgnisation_tv' and method 'onClick'");
    target.leave_orgnisation_tv = Utils.castView(view, R.id.leave_orgnisation_tv, "field 'leave_orgnisation_tv'", AppCompatTextView.class);
    view7f0902a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_org_detail, "field 'email_org_detail' and method 'onClick'");
    target.email_org_detail = Utils.castView(view, R.id.email_org_detail, "field 'email_org_detail'", AppCompatTextView.class);
    view7f0901ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_orgnisation_tv, "field 'join_orgnisation_tv' and method 'onClick'");
    target.join_orgnisation_tv = Utils.castView(view, R.id.join_orgnisation_tv, "field 'join_orgnisation_tv'", AppCompatTextView.class);
    view7f090293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_leaderboard, "field 'price_leaderboard' and method 'onClick'");
    target.price_leaderboard = Utils.castView(view, R.id.price_leaderboard, "field 'price_leaderboard'", AppCompatTextView.class);
    view7f0903b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_org_tv, "field 'list_org_tv' and method 'onClick'");
    target.list_org_tv = Utils.castView(view, R.id.list_org_tv, "field 'list_org_tv'", AppCompatTextView.class);
    view7f0902c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_org_detail, "field 'call_org_detail' and method 'onClick'");
    target.call_org_detail = Utils.castView(view, R.id.call_org_detail, "field 'call_org_detail'", AppCompatTextView.class);
    view7f0900e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.join_rel_org = Utils.findRequiredViewAsType(source, R.id.join_rel_org, "field 'join_rel_org'", RelativeLayout.class);
    target.leader_update_tv = Utils.findRequiredViewAsType(source, R.id.leader_update_tv, "field 'leader_update_tv'", AppCompatTextView.class);
    target.rel_org = Utils.findRequiredViewAsType(source, R.id.rel_org, "field 'rel_org'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LeaderboardActivity target = this.target;
    // A second unbind finds target already null and fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call hits the guard above.
    this.target = null;

    target.leader_recycler_view = null;
    target.org_tv = null;
    target.global_tv = null;
    target.winners_leaderboard = null;
    target.toolbar_title = null;
    target.leave_orgnisation_tv = null;
    target.email_org_detail = null;
    target.join_orgnisation_tv = null;
    target.price_leaderboard = null;
    target.list_org_tv = null;
    target.call_org_detail = null;
    target.join_rel_org = null;
    target.leader_update_tv = null;
    target.rel_org = null;

    // The anonymous listeners capture the activity as target, so removing them stops the views
    // from keeping the activity reachable after unbind.
    view7f090378.setOnClickListener(null);
    view7f090378 = null;
    view7f09021c.setOnClickListener(null);
    view7f09021c = null;
    view7f0905d7.setOnClickListener(null);
    view7f0905d7 = null;
    view7f0902a9.setOnClickListener(null);
    view7f0902a9 = null;
    view7f0901ba.setOnClickListener(null);
    view7f0901ba = null;
    view7f090293.setOnClickListener(null);
    view7f090293 = null;
    view7f0903b8.setOnClickListener(null);
    view7f0903b8 = null;
    view7f0902c0.setOnClickListener(null);
    view7f0902c0 = null;
    view7f0900e5.setOnClickListener(null);
    view7f0900e5 = null;
  }
}
