/*
 * Binds CompletedChallengeLeaderboardFragment to the views of its inflated layout. It uses the
 * same ids, fields and click routing as the binding for the New variant of the fragment. The
 * constructor fills each view field on the target from the source view. Taps on the first, second
 * and third podium layouts all go to the target's second_winner_layout method through debounced
 * listeners. unbind clears those fields and detaches the listeners, and it may run only once.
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

public class CompletedChallengeLeaderboardFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. This is set to null by unbind, which is how a
   * repeated unbind is detected.
   */
  private CompletedChallengeLeaderboardFragment target;

  /**
   * Holds the first podium layout view so its listener can be removed in unbind.
   */
  private View view7f0a00ea;

  /**
   * Holds the second podium layout view for the same purpose.
   */
  private View view7f0a00fb;

  /**
   * Holds the third podium layout view for the same purpose.
   */
  private View view7f0a00f7;

  public CompletedChallengeLeaderboardFragment_ViewBinding(CompletedChallengeLeaderboardFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the source or the view is the wrong
    // type, so the layout must contain every one of these views.
    target.first_winner_name = Utils.findRequiredViewAsType(source, R.id.first_winner_name, "field 'first_winner_name'", AutofitTextView.class);
    target.first_winner_count = Utils.findRequiredViewAsType(source, R.id.first_winner_count, "field 'first_winner_count'", AutofitTextView.class);
    target.second_winner_name = Utils.findRequiredViewAsType(source, R.id.second_winner_name, "field 'second_winner_name'", AutofitTextView.class);
    target.second_winner_count = Utils.findRequiredViewAsType(source, R.id.second_winner_count, "field 'second_winner_count'", AutofitTextView.class);
    target.third_winner_name = Utils.findRequiredViewAsType(source, R.id.third_winner_name, "field 'third_winner_name'", AutofitTextView.class);
    target.third_winner_count = Utils.findRequiredViewAsType(source, R.id.third_winner_count, "field 'third_winner_count'", AutofitTextView.class);
    // Looking up the view once lets the same object serve as the target field, the stored
    // reference for unbind, and the place the listener is attached.
    view = Utils.findRequiredView(source, R.id.first_winner_layout, "field 'first_winner_layout' and method 'second_winner_layout'");
    target.first_winner_layout = Utils.castView(view, R.id.first_winner_layout, "field 'first_winner_layout'", LinearLayout.class);
    view7f0a00ea = view;
    // The debounce suppresses quick repeated taps. The tapped view is forwarded, so the target can
    // tell the three layouts apart by id.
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
    CompletedChallengeLeaderboardFragment target = this.target;
    // Rejects a second unbind, since the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so fragment code that touches them must not
    // run after unbind.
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

    // Setting each listener to null stops the views from reaching the fragment through the
    // anonymous listeners.
    view7f0a00ea.setOnClickListener(null);
    view7f0a00ea = null;
    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;
    view7f0a00f7.setOnClickListener(null);
    view7f0a00f7 = null;
  }
}
