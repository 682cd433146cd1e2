/*
 * Wires the activity's annotated fields and its click handler to the views in its layout. The
 * constructor finds each required view under the given root, casts it to the field's type and
 * stores it on the target. Six views also get a debouncing click listener that forwards to
 * target.onClick, and each of those views is kept in a field here. unbind reverses this: it clears
 * the target's view fields, removes each listener, drops the kept views, and throws if it is
 * called a second time.
 */
package com.mitano.ecommerce;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.manojbhadane.QButton;
import com.mitano.R;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class OffersDetailsActivity_ViewBinding implements Unbinder {
  private OffersDetailsActivity target;

  /**
   * Each of these fields keeps one clicked view so that unbind can remove its listener; the one
   * for join_back_view has no matching field on the target.
   */
  private View view2131296907;

  private View view2131296480;

  private View view2131297130;

  private View view2131297133;

  private View view2131297132;

  private View view2131297733;

  public OffersDetailsActivity_ViewBinding(OffersDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so every bound view must be inside the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public OffersDetailsActivity_ViewBinding(final OffersDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is missing or has another type, and the quoted
    // text names the field in that error.
    target.offer_rate = Utils.findRequiredViewAsType(source, R.id.offer_rate, "field 'offer_rate'", ScaleRatingBar.class);
    target.offer_image = Utils.findRequiredViewAsType(source, R.id.offer_image, "field 'offer_image'", AppCompatImageView.class);
    target.offer_name = Utils.findRequiredViewAsType(source, R.id.offer_name, "field 'offer_name'", AppCompatTextView.class);
    target.offer_description = Utils.findRequiredViewAsType(source, R.id.offer_description, "field 'offer_description'", AppCompatTextView.class);
    target.about_offer_text = Utils.findRequiredViewAsType(source, R.id.about_offer_text, "field 'about_offer_text'", AppCompatTextView.class);
    target.purchase_instructions_text = Utils.findRequiredViewAsType(source, R.id.purchase_instructions_text, "field 'purchase_instructions_text'", AppCompatTextView.class);
    target.terms_conditions_text = Utils.findRequiredViewAsType(source, R.id.terms_conditions_text, "field 'terms_conditions_text'", AppCompatTextView.class);
    // A view that is both a field and a click target is found once, cast for the field, kept here,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.website_text, "field 'website_text' and method 'onClick'");
    target.website_text = Utils.castView(view, R.id.website_text, "field 'website_text'", AppCompatTextView.class);
    view2131297733 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks across its instances, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_fb, "field 'open_fb' and method 'onClick'");
    target.open_fb = Utils.castView(view, R.id.open_fb, "field 'open_fb'", LinearLayout.class);
    view2131297130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_twitter, "field 'open_twitter' and method 'onClick'");
    target.open_twitter = Utils.castView(view, R.id.open_twitter, "field 'open_twitter'", LinearLayout.class);
    view2131297133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_instagram, "field 'open_instagram' and method 'onClick'");
    target.open_instagram = Utils.castView(view, R.id.open_instagram, "field 'open_instagram'", LinearLayout.class);
    view2131297132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_plan, "field 'buy_plan' and method 'onClick'");
    target.buy_plan = Utils.castView(view, R.id.buy_plan, "field 'buy_plan'", QButton.class);
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // join_back_view is bound only for its click, so no field on the target is set for it.
    view = Utils.findRequiredView(source, R.id.join_back_view, "method 'onClick'");
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OffersDetailsActivity target = this.target;
    // Clearing the target first makes a second unbind throw IllegalStateException instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offer_rate = null;
    target.offer_image = null;
    target.offer_name = null;
    target.offer_description = null;
    target.about_offer_text = null;
    target.purchase_instructions_text = null;
    target.terms_conditions_text = null;
    target.website_text = null;
    target.open_fb = null;
    target.open_twitter = null;
    target.open_instagram = null;
    target.buy_plan = null;

    // Removing the listeners stops the views from keeping the target reachable through the
    // anonymous listener classes.
    view2131297733.setOnClickListener(null);
    view2131297733 = null;
    view2131297130.setOnClickListener(null);
    view2131297130 = null;
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
  }
}
