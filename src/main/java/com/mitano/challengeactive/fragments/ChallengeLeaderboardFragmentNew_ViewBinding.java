/*
 * Connects ChallengeLeaderboardFragmentNew's annotated fields and click handler to the views of an
 * inflated layout, and undoes that on unbind. Butter Knife creates it from
 * ButterKnife.bind(target, view). The constructor looks up each view by id, assigns it to the
 * target's field and puts one click listener on each of the three slot layouts. unbind nulls the
 * same fields and detaches the listeners, after which the target can no longer use them, and a
 * second unbind is refused.
 */
package com.mitano.challengeactive.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.grantland.widget.AutofitTextView;

public class ChallengeLeaderboardFragmentNew_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ChallengeLeaderboardFragmentNew target;

  /**
   * The three slot layouts are kept in these fields only so that unbind can remove their click
   * listeners.
   */
  private View view7f0901f2;

  private View view7f09048a;

  private View view7f090531;

  public ChallengeLeaderboardFragmentNew_ViewBinding(final ChallengeLeaderboardFragmentNew target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type, so a layout change shows up at bind time.
    target.first_winner_name = Utils.findRequiredViewAsType(source, R.id.first_winner_name, "field 'first_winner_name'", AutofitTextView.class);
    target.first_winner_count = Utils.findRequiredViewAsType(source, R.id.first_winner_count, "field 'first_winner_count'", AutofitTextView.class);
    target.second_winner_name = Utils.findRequiredViewAsType(source, R.id.second_winner_name, "field 'second_winner_name'", AutofitTextView.class);
    target.second_winner_count = Utils.findRequiredViewAsType(source, R.id.second_winner_count, "field 'second_winner_count'", AutofitTextView.class);
    target.third_winner_name = Utils.findRequiredViewAsType(source, R.id.third_winner_name, "field 'third_winner_name'", AutofitTextView.class);
    target.third_winner_count = Utils.findRequiredViewAsType(source, R.id.third_winner_count, "field 'third_winner_count'", AutofitTextView.class);
    // The lookup text names both the field and the method, since this one view serves both. The
    // view is found once, cast for the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.first_winner_layout, "field 'first_winner_layout' and method 'second_winner_layout'");
    target.first_winner_layout = Utils.castView(view, R.id.first_winner_layout, "field 'first_winner_layout'", LinearLayout.class);
    view7f0901f2 = view;
    // The debouncing listener ignores a second click posted before the first has been handled.
    // Each slot passes the clicked view, so the single handler can tell the slots apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.second_winner_layout(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_winner_layout, "field 'second_winner_layout' and method 'second_winner_layout'");
    target.second_winner_layout = Utils.castView(view, R.id.second_winner_layout, "field 'second_winner_layout'", LinearLayout.class);
    view7f09048a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.second_winner_layout(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_winner_layout, "field 'third_winner_layout' and method 'second_winner_layout'");
    target.third_winner_layout = Utils.castView(view, R.id.third_winner_layout, "field 'third_winner_layout'", LinearLayout.class);
    view7f090531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.second_winner_layout(clicked);
      }
    });
    target.leader_recycler_view = Utils.findRequiredViewAsType(source, R.id.leader_recycler_view, "field 'leader_recycler_view'", RecyclerView.class);
    target.second_winner_image = Utils.findRequiredViewAsType(source, R.id.second_winner_image, "field 'second_winner_image'", CircleImageView.class);
    target.first_winner_image = Utils.findRequiredViewAsType(source, R.id.first_winner_image, "field 'first_winner_image'", CircleImageView.class);
    target.third_winner_image = Utils.findRequiredViewAsType(source, R.id.third_winner_image, "field 'third_winner_image'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    ChallengeLeaderboardFragmentNew target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.first_winner_name = null;
    target.first_winner_count = null;
    target.second_winner_name = null;
    target.second_winner_count = null;
    target.third_winner_name = null;
    target.third_winner_count = null;
    target.first_winner_layout = null;
    target.second_winner_layout = null;
    target.third_winner_layout = null;
    target.leader_recycler_view = null;
    target.second_winner_image = null;
    target.first_winner_image = null;
    target.third_winner_image = null;

    // Listeners are detached so that the views no longer hold the listener, which holds the
    // fragment, once the binding is dropped.
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f09048a.setOnClickListener(null);
    view7f09048a = null;
    view7f090531.setOnClickListener(null);
    view7f090531 = null;
  }
}
