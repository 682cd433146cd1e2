/*
 * Wires RatingLoyaltyActivity's fields and click handler to views in its layout. The constructor
 * finds the three rating bars by id, assigns them to the activity's fields and routes clicks on
 * the back view and the submit button to the activity's onClick. unbind undoes this once, clearing
 * the fields and the listeners.
 */
package com.mitano.loyalty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;
import com.willy.ratingbar.ScaleRatingBar;

public class RatingLoyaltyActivity_ViewBinding implements Unbinder {
  private RatingLoyaltyActivity target;

  /**
   * Kept so unbind can remove the listener it set on this view.
   */
  private View view7f09028b;

  private View view7f0904ea;

  public RatingLoyaltyActivity_ViewBinding(RatingLoyaltyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public RatingLoyaltyActivity_ViewBinding(final RatingLoyaltyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the message names the field.
    target.hygiene_rate = Utils.findRequiredViewAsType(source, R.id.hygiene_rate, "field 'hygiene_rate'", ScaleRatingBar.class);
    target.cost_rate = Utils.findRequiredViewAsType(source, R.id.cost_rate, "field 'cost_rate'", ScaleRatingBar.class);
    target.taste_rate = Utils.findRequiredViewAsType(source, R.id.taste_rate, "field 'taste_rate'", ScaleRatingBar.class);
    view = Utils.findRequiredView(source, R.id.join_back_view, "method 'onClick'");
    view7f09028b = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so a fast double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_rating, "method 'onClick'");
    view7f0904ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RatingLoyaltyActivity target = this.target;
    // A second call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hygiene_rate = null;
    target.cost_rate = null;
    target.taste_rate = null;

    // Removing the listeners drops their references to the activity.
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
    view7f0904ea.setOnClickListener(null);
    view7f0904ea = null;
  }
}
