/*
 * Connects CongratsLoyaltyActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view under the given root, assigns next_offer, restaurant_name and
 * close, and attaches debouncing listeners that send close and rate_experience taps to onCLick.
 * unbind undoes this and may run only once.
 */
package com.mitano.loyalty;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;
import com.mitano.htextview.RainbowTextView;

public class CongratsLoyaltyActivity_ViewBinding implements Unbinder {
  private CongratsLoyaltyActivity target;

  /**
   * Holds the close view so unbind can detach its listener; view2131297252 does the same for
   * rate_experience, which has no field of its own.
   */
  private View view2131296550;

  private View view2131297252;

  public CongratsLoyaltyActivity_ViewBinding(CongratsLoyaltyActivity target) {
    // Searches from the window's decor view, so the content view must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CongratsLoyaltyActivity_ViewBinding(final CongratsLoyaltyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type; the quoted text
    // names the field or method in that error.
    target.next_offer = Utils.findRequiredViewAsType(source, R.id.next_offer, "field 'next_offer'", RainbowTextView.class);
    target.restaurant_name = Utils.findRequiredViewAsType(source, R.id.restaurant_name, "field 'restaurant_name'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onCLick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", AppCompatTextView.class);
    view2131296550 = view;
    // The debouncing listener drops repeat taps that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_experience, "method 'onCLick'");
    view2131297252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CongratsLoyaltyActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next_offer = null;
    target.restaurant_name = null;
    target.close = null;

    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131297252.setOnClickListener(null);
    view2131297252 = null;
  }
}
