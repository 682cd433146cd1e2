/*
 * Connects CompletedChallengeLeaderboardFragmentNew to its inflated layout. The constructor looks
 * up each view by id and stores it in the fragment's matching field. It then gives the three
 * podium layouts debounced click listeners that all call the fragment's second_winner_layout
 * method. unbind undoes both steps: it clears the fragment's view fields and removes the
 * listeners. Construction must therefore happen after the layout is inflated, and unbind may be
 * called only once per binding.
 */
package com.mitano.challengecompleted.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.grantland.widget.AutofitTextView;

public class CompletedChallengeLeaderboardFragmentNew_ViewBinding implements Unbinder {
  /**
   * Acts as the bound-or-not marker: unbind sets it to null, and a second unbind call is rejected
   * by that check.
   */
  private CompletedChallengeLeaderboardFragmentNew target;

  /**
   * Holds the view bound to first_winner_layout, so unbind can remove its click listener after the
   * fragment's field has been cleared.
   */
  private View view7f0a00ea;

  /**
   * Holds the view bound to third_winner_layout; see the assignment below.
   */
  private View view7f0a00f7;

  /**
   * Holds the view bound to second_winner_layout, used by unbind to remove its listener.
   */
  private View view7f0a00fb;

  public CompletedChallengeLeaderboardFragmentNew_ViewBinding(
      CompletedChallengeLeaderboardFragmentNew target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the inflated view or the view has a
    // different type. The quoted text names the field in that error.
    target.first_winner_name = Utils.findRequiredViewAsType(source, R.id.first_winner_name, "field 'first_winner_name'", AutofitTextView.class);
    target.first_winner_count = Utils.findRequiredViewAsType(source, R.id.first_winner_count, "field 'first_winner_count'", AutofitTextView.class);
    target.second_winner_name = Utils.findRequiredViewAsType(source, R.id.second_winner_name, "field 'second_winner_name'", AutofitTextView.class);
    target.second_winner_count = Utils.findRequiredViewAsType(source, R.id.second_winner_count, "field 'second_winner_count'", AutofitTextView.class);
    target.third_winner_name = Utils.findRequiredViewAsType(source, R.id.third_winner_name, "field 'third_winner_name'", AutofitTextView.class);
    target.third_winner_count = Utils.findRequiredViewAsType(source, R.id.third_winner_count, "field 'third_winner_count'", AutofitTextView.class);
    // The view is looked up once and then cast, so that the same reference can be stored both in
    // the fragment field and in this binding for unbind.
    view = Utils.findRequiredView(source, R.id.first_winner_layout, "field 'first_winner_layout' and method 'second_winner_layout'");
    target.first_winner_layout = Utils.castView(view, R.id.first_winner_layout, "field 'first_winner_layout'", LinearLayout.class);
    view7f0a00ea = view;
    // The debouncing listener drops rapid repeat taps before they reach the fragment. All three
    // layouts call the same method, and the tapped view is passed in as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.second_winner_layout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_winner_layout, "field 'second_winner_layout' and method 'second_winner_layout'");
    target.second_winner_layout = Utils.castView(view, R.id.second_winner_layout, "field 'second_winner_layout'", LinearLayout.class);
    view7f0a00fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.second_winner_layout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_winner_layout, "field 'third_winner_layout' and method 'second_winner_layout'");
    target.third_winner_layout = Utils.castView(view, R.id.third_winner_layout, "field 'third_winner_layout'", LinearLayout.class);
    view7f0a00f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.second_winner_layout(p0);
      }
    });
    target.leader_recycler_view = Utils.findRequiredViewAsType(source, R.id.leader_recycler_view, "field 'leader_recycler_view'", RecyclerView.class);
    target.second_winner_image = Utils.findRequiredViewAsType(source, R.id.second_winner_image, "field 'second_winner_image'", CircleImageView.class);
    target.first_winner_image = Utils.findRequiredViewAsType(source, R.id.first_winner_image, "field 'first_winner_image'", CircleImageView.class);
    target.third_winner_image = Utils.findRequiredViewAsType(source, R.id.third_winner_image, "field 'third_winner_image'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    CompletedChallengeLeaderboardFragmentNew target = this.target;
    // Calling unbind a second time fails here, because the target was already set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields releases the views, so the fragment does not keep the
    // old layout alive.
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

    // Removing the listener breaks the link from the view back to the anonymous listener, which
    // holds the target.
    view7f0a00ea.setOnClickListener(null);
    view7f0a00ea = null;
    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;
    view7f0a00f7.setOnClickListener(null);
    view7f0a00f7 = null;
  }
}
