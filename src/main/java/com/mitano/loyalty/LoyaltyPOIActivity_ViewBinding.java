/*
 * Connects LoyaltyPOIActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id, casting it to the field's type and failing when it is
 * absent. It then routes clicks on the back, call and order views to the activity's single
 * onClick. unbind reverses all of this: it nulls the view fields, removes the three listeners and
 * drops the target, so a second call throws.
 */
package com.mitano.loyalty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mitano.R;
import com.mitano.utils.CustomViewPager;

public class LoyaltyPOIActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a repeat call.
   */
  private LoyaltyPOIActivity target;

  /**
   * The three clickable views are kept only so that unbind can detach their listeners.
   */
  private View view7f09028b;

  private View view7f0900e6;

  private View view7f090375;

  @UiThread
  public LoyaltyPOIActivity_ViewBinding(LoyaltyPOIActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoyaltyPOIActivity_ViewBinding(final LoyaltyPOIActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field, as given in the description
    // string, when the id is absent or the view has another type.
    target.poi_address = Utils.findRequiredViewAsType(source, R.id.poi_address, "field 'poi_address'", AppCompatTextView.class);
    target.simple_title = Utils.findRequiredViewAsType(source, R.id.simple_title, "field 'simple_title'", AppCompatTextView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.descriptionTv, "field 'descriptionTv'", AppCompatTextView.class);
    target.restaurant_image = Utils.findRequiredViewAsType(source, R.id.restaurant_image, "field 'restaurant_image'", AppCompatImageView.class);
    target.restaurants_tab_layout = Utils.findRequiredViewAsType(source, R.id.restaurants_tab_layout, "field 'restaurants_tab_layout'", TabLayout.class);
    target.restaurants_view_pager = Utils.findRequiredViewAsType(source, R.id.restaurants_view_pager, "field 'restaurants_view_pager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.join_back_view, "method 'onClick'");
    view7f09028b = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, which
    // hands the view on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_phone, "method 'onClick'");
    view7f0900e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_now, "method 'onClick'");
    view7f090375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoyaltyPOIActivity target = this.target;
    // Clearing the target first makes any later call fail here, before touching the already nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.poi_address = null;
    target.simple_title = null;
    target.descriptionTv = null;
    target.restaurant_image = null;
    target.restaurants_tab_layout = null;
    target.restaurants_view_pager = null;

    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
    view7f0900e6.setOnClickListener(null);
    view7f0900e6 = null;
    view7f090375.setOnClickListener(null);
    view7f090375 = null;
  }
}
