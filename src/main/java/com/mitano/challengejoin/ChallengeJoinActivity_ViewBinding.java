/*
 * Binds a ChallengeJoinActivity's view fields to views found by id under a root view, and routes
 * clicks on five of them to its back_view method. The one-argument constructor uses the window's
 * decor view as the root and hands it to the two-argument constructor, which looks up each
 * required view, casts it to the field's type and installs click listeners. Each clickable view is
 * cached in a private field so unbind can remove its listener after clearing the activity's
 * fields. unbind works once; calling it again throws IllegalStateException because target is
 * already null.
 */
package com.mitano.challengejoin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.manojbhadane.QButton;
import com.mitano.R;
import com.mitano.utils.JustifiedTextView;

public class ChallengeJoinActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private ChallengeJoinActivity target;

  /**
   * Cached clickable view; unbind needs this reference because it nulls the activity's field
   * before detaching the listener.
   */
  private View view7f09028b;

  private View view7f09028d;

  private View view7f090464;

  private View view7f09044f;

  private View view7f09012a;

  public ChallengeJoinActivity_ViewBinding(ChallengeJoinActivity target) {
    // Lookups search the decor view, so the layout must already be set on the window or the
    // required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  public ChallengeJoinActivity_ViewBinding(final ChallengeJoinActivity target, View source) {
    this.target = target;

    View view;
    // If join_back_view is missing under source, the lookup throws with this description in its
    // message rather than returning null.
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'back_view'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    view7f09028b = view;
    // Debouncing ignores a second click that comes before the first one has been processed, so
    // back_view runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back_view(v);
      }
    });
    target.challenge_name = Utils.findRequiredViewAsType(source, R.id.challenge_name, "field 'challenge_name'", AppCompatTextView.class);
    target.join_challenge_description = Utils.findRequiredViewAsType(source, R.id.join_challenge_description, "field 'join_challenge_description'", JustifiedTextView.class);
    // Unlike the other join screen binding, this one binds join_participants and join_finish and
    // has no challenge_rules_text.
    target.join_participants = Utils.findRequiredViewAsType(source, R.id.join_participants, "field 'join_participants'", AppCompatTextView.class);
    target.prize_pool = Utils.findRequiredViewAsType(source, R.id.prize_pool, "field 'prize_pool'", AppCompatTextView.class);
    target.join_finish = Utils.findRequiredViewAsType(source, R.id.join_finish, "field 'join_finish'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.join_button_view, "field 'join_button_view' and method 'back_view'");
    target.join_button_view = Utils.castView(view, R.id.join_button_view, "field 'join_button_view'", QButton.class);
    view7f09028d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back_view(v);
      }
    });
    // Bound without a listener; taps on it reach no handler.
    target.comingsoon_button_view = Utils.findRequiredViewAsType(source, R.id.comingsoon_button_view, "field 'comingsoon_button_view'", QButton.class);
    // rules_view is a text view, not a button, yet it is clickable and shares back_view with the
    // four other clickable views.
    view = Utils.findRequiredView(source, R.id.rules_view, "field 'rules_view' and method 'back_view'");
    target.rules_view = Utils.castView(view, R.id.rules_view, "field 'rules_view'", AppCompatTextView.class);
    view7f090464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back_view(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rewards_view, "field 'rewards_view' and method 'back_view'");
    target.rewards_view = Utils.castView(view, R.id.rewards_view, "field 'rewards_view'", QButton.class);
    view7f09044f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back_view(v);
      }
    });
    target.challenge_background = Utils.findRequiredViewAsType(source, R.id.challenge_background, "field 'challenge_background'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.close_sheet, "field 'close_sheet' and method 'back_view'");
    target.close_sheet = Utils.castView(view, R.id.close_sheet, "field 'close_sheet'", RelativeLayout.class);
    view7f09012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back_view(v);
      }
    });
    target.pool_layout = Utils.findRequiredViewAsType(source, R.id.pool_layout, "field 'pool_layout'", LinearLayout.class);
    target.bottom_sheetview_country = Utils.findRequiredViewAsType(source, R.id.bottom_sheetview_country, "field 'bottom_sheetview_country'", NestedScrollView.class);
    target.rewards_recycler_view = Utils.findRequiredViewAsType(source, R.id.rewards_recycler_view, "field 'rewards_recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChallengeJoinActivity target = this.target;
    // Prevents a second unbind, which would otherwise call setOnClickListener on cached views that
    // were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen fields are nulled so the activity no longer points at views from the released
    // layout.
    target.join_back_view = null;
    target.challenge_name = null;
    target.join_challenge_description = null;
    target.join_participants = null;
    target.prize_pool = null;
    target.join_finish = null;
    target.join_button_view = null;
    target.comingsoon_button_view = null;
    target.rules_view = null;
    target.rewards_view = null;
    target.challenge_background = null;
    target.close_sheet = null;
    target.pool_layout = null;
    target.bottom_sheetview_country = null;
    target.rewards_recycler_view = null;

    // Each of the five cached views loses its listener and is then dropped, in the same order the
    // listeners were installed.
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
    view7f09028d.setOnClickListener(null);
    view7f09028d = null;
    view7f090464.setOnClickListener(null);
    view7f090464 = null;
    view7f09044f.setOnClickListener(null);
    view7f09044f = null;
    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
  }
}
