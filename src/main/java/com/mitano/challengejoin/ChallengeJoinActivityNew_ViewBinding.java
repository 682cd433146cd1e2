/*
 * Binds a ChallengeJoinActivityNew's view fields to views found by id under a root view, and
 * routes clicks on four of them to its back_view method. The one-argument constructor passes the
 * window's decor view as the root to the two-argument constructor, which does every lookup, cast
 * and listener install. Clickable views are also cached in this object's own fields so that unbind
 * can detach their listeners after it has nulled the activity's fields. unbind can succeed only
 * once per instance; a second call throws IllegalStateException.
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

public class ChallengeJoinActivityNew_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; set to null by unbind, which marks the
   * bindings as cleared.
   */
  private ChallengeJoinActivityNew target;

  /**
   * Cached clickable view kept apart from the activity's field, because unbind nulls that field
   * before removing this view's listener.
   */
  private View view7f09028b;

  private View view7f09028d;

  private View view7f09044f;

  private View view7f09012a;

  public ChallengeJoinActivityNew_ViewBinding(ChallengeJoinActivityNew target) {
    // The decor view holds the whole window content, so this constructor finds views only after
    // setContentView has run; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChallengeJoinActivityNew_ViewBinding(final ChallengeJoinActivityNew target, View source) {
    this.target = target;

    View view;
    // The description string only names the field and method in the error thrown when no view with
    // this id exists under source.
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'back_view'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    view7f09028b = view;
    // The debouncing listener drops a click that arrives before an earlier debounced click has
    // been handled, so a quick double tap calls back_view once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back_view(v);
      }
    });
    target.challenge_name = Utils.findRequiredViewAsType(source, R.id.challenge_name, "field 'challenge_name'", AppCompatTextView.class);
    target.challenge_rules_text = Utils.findRequiredViewAsType(source, R.id.challenge_rules_text, "field 'challenge_rules_text'", AppCompatTextView.class);
    target.join_challenge_description = Utils.findRequiredViewAsType(source, R.id.join_challenge_description, "field 'join_challenge_description'", JustifiedTextView.class);
    target.prize_pool = Utils.findRequiredViewAsType(source, R.id.prize_pool, "field 'prize_pool'", AppCompatTextView.class);
    // The join button goes to the same back_view handler as the back view, which receives the
    // clicked view v.
    view = Utils.findRequiredView(source, R.id.join_button_view, "field 'join_button_view' and method 'back_view'");
    target.join_button_view = Utils.castView(view, R.id.join_button_view, "field 'join_button_view'", QButton.class);
    view7f09028d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back_view(v);
      }
    });
    // Bound as a field only; no click listener is installed on it, so unbind has nothing to detach
    // here.
    target.comingsoon_button_view = Utils.findRequiredViewAsType(source, R.id.comingsoon_button_view, "field 'comingsoon_button_view'", QButton.class);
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
    ChallengeJoinActivityNew target = this.target;
    // Guards against a second unbind, which would otherwise dereference the cached views after
    // they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views that belong to a layout that is
    // going away.
    target.join_back_view = null;
    target.challenge_name = null;
    target.challenge_rules_text = null;
    target.join_challenge_description = null;
    target.prize_pool = null;
    target.join_button_view = null;
    target.comingsoon_button_view = null;
    target.rewards_view = null;
    target.challenge_background = null;
    target.close_sheet = null;
    target.pool_layout = null;
    target.bottom_sheetview_country = null;
    target.rewards_recycler_view = null;

    // Listeners are removed through the cached views because the matching activity fields are
    // already null at this point.
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
    view7f09028d.setOnClickListener(null);
    view7f09028d = null;
    view7f09044f.setOnClickListener(null);
    view7f09044f = null;
    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
  }
}
