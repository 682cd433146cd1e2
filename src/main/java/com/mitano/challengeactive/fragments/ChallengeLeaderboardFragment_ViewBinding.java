/*
 * Binds the views of an inflated layout to the fields and click method of a
 * ChallengeLeaderboardFragment and releases them in unbind. The constructor resolves thirteen
 * views by id into the target's fields. It also attaches a debouncing click listener to each of
 * the three slot layouts, all calling second_winner_layout with the clicked view. unbind reverses
 * this, clearing the fields and removing the listeners, and can run once per binding.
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

public class ChallengeLeaderboardFragment_ViewBinding implements Unbinder {
  /**
   * Target whose fields are filled. It is cleared in unbind and checked there to reject a repeat
   * call.
   */
  private ChallengeLeaderboardFragment target;

  /**
   * Held only so unbind can take the click listener off the first slot layout; the next two fields
   * serve the second and third layouts the same way.
   */
  private View view7f0901f2;

  private View view7f09048a;

  private View view7f090531;

  public ChallengeLeaderboardFragment_ViewBinding(final ChallengeLeaderboardFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the layout lacks the id or the view has
    // another class.
    target.first_winner_name = Utils.findRequiredViewAsType(source, R.id.first_winner_name, "field 'first_winner_name'", AutofitTextView.class);
    target.first_winner_count = Utils.findRequiredViewAsType(source, R.id.first_winner_count, "field 'first_winner_count'", AutofitTextView.class);
    target.second_winner_name = Utils.findRequiredViewAsType(source, R.id.second_winner_name, "field 'second_winner_name'", AutofitTextView.class);
    target.second_winner_count = Utils.findRequiredViewAsType(source, R.id.second_winner_count, "field 'second_winner_count'", AutofitTextView.class);
    target.third_winner_name = Utils.findRequiredViewAsType(source, R.id.third_winner_name, "field 'third_winner_name'", AutofitTextView.class);
    target.third_winner_count = Utils.findRequiredViewAsType(source, R.id.third_winner_count, "field 'third_winner_count'", AutofitTextView.class);
    // Found as a plain View first because it both fills a field, after castView checks its class,
    // and receives the click listener.
    view = Utils.findRequiredView(source, R.id.first_winner_layout, "field 'first_winner_layout' and method 'second_winner_layout'");
    target.first_winner_layout = Utils.castView(view, R.id.first_winner_layout, "field 'first_winner_layout'", LinearLayout.class);
    view7f0901f2 = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, then forwards the clicked view to the target.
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
    ChallengeLeaderboardFragment target = this.target;
    // Calling unbind again after the target has been cleared throws rather than clearing nothing.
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

    // Removing each listener releases the reference from the view back to the target; the saved
    // view field is then nulled as well.
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f09048a.setOnClickListener(null);
    view7f09048a = null;
    view7f090531.setOnClickListener(null);
    view7f090531 = null;
  }
}
