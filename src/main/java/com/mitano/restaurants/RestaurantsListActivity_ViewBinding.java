/*
 * Connects the activity's view fields to the views in its layout and sends clicks on the back view
 * to the activity's onClick. The constructor looks up each view by id and casts it to the field's
 * type. The clicked view is kept in a field so unbind can remove its listener and clear every
 * reference.
 */
package com.mitano.restaurants;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class RestaurantsListActivity_ViewBinding implements Unbinder {
  private RestaurantsListActivity target;

  /**
   * Holds the back view so unbind can detach its click listener.
   */
  private View view2131296907;

  public RestaurantsListActivity_ViewBinding(RestaurantsListActivity target) {
    // Looks up views from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RestaurantsListActivity_ViewBinding(final RestaurantsListActivity target, View source) {
    this.target = target;

    View view;
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    view2131296907 = view;
    // Clicks pass through a debouncing listener before reaching the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hotels_recycler_view = Utils.findRequiredViewAsType(source, R.id.hotels_recycler_view, "field 'hotels_recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RestaurantsListActivity target = this.target;
    // A second unbind call fails here because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_text = null;
    target.join_back_view = null;
    target.hotels_recycler_view = null;

    view2131296907.setOnClickListener(null);
    view2131296907 = null;
  }
}
