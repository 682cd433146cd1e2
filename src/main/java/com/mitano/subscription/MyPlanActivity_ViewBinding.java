/*
 * Connects MyPlanActivity's bound fields and its click handler to the views in the layout. The
 * constructor finds each view by id under the given root, which by default is the window's decor
 * view, casts it to the field type and assigns it to the activity. The cancel, purchase_plan and
 * join_back_view views also get a debouncing click listener that forwards to target.onClick.
 * unbind reverses all of this and may be called only once.
 */
package com.mitano.subscription;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.manojbhadane.QButton;
import com.mitano.R;

public class MyPlanActivity_ViewBinding implements Unbinder {
  private MyPlanActivity target;

  /**
   * Each of these three fields keeps a clicked view so unbind can detach its listener.
   */
  private View view7f0900ea;

  private View view7f0903d0;

  private View view7f09028b;

  public MyPlanActivity_ViewBinding(MyPlanActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyPlanActivity_ViewBinding(final MyPlanActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not of the requested class; the description string
    // names the field in that error.
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
    target.subscription_text = Utils.findRequiredViewAsType(source, R.id.subscription_text, "field 'subscription_text'", AppCompatTextView.class);
    target.plan_image = Utils.findRequiredViewAsType(source, R.id.plan_image, "field 'plan_image'", AppCompatImageView.class);
    target.plan_name = Utils.findRequiredViewAsType(source, R.id.plan_name, "field 'plan_name'", AppCompatTextView.class);
    target.plan_amount = Utils.findRequiredViewAsType(source, R.id.plan_amount, "field 'plan_amount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", QButton.class);
    view7f0900ea = view;
    // The debouncing listener collapses rapid repeat taps into one onClick, so a double tap does
    // not, for example, open two cancel dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_plan, "field 'purchase_plan' and method 'onClick'");
    target.purchase_plan = Utils.castView(view, R.id.purchase_plan, "field 'purchase_plan'", QButton.class);
    view7f0903d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyPlanActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_text = null;
    target.subscription_text = null;
    target.plan_image = null;
    target.plan_name = null;
    target.plan_amount = null;
    target.cancel = null;
    target.purchase_plan = null;
    target.join_back_view = null;

    // Removing the listeners drops their references to the activity held by these views.
    view7f0900ea.setOnClickListener(null);
    view7f0900ea = null;
    view7f0903d0.setOnClickListener(null);
    view7f0903d0 = null;
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
  }
}
