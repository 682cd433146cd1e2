/*
 * Wires an IncentiveAmountActivity to its layout. Each required view is found under the root, cast
 * to its field's type and stored in the activity. The back view and the pay button each get a
 * debouncing listener, and both forward to the one onClick, which tells them apart by id. unbind
 * may run once: it nulls the four fields and detaches both listeners.
 */
package com.mitano.incentive;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.manojbhadane.QButton;
import com.mitano.R;

/**
 * Binds the balance text, the amount field and the two clickable views, and sends clicks on the
 * back view and the pay button to onClick.
 */
public class IncentiveAmountActivity_ViewBinding implements Unbinder {
  private IncentiveAmountActivity target;

  /**
   * These two are kept here so unbind can still reach the views after the activity's fields are
   * nulled.
   */
  private View joinBackViewView;

  private View payAmountView;

  public IncentiveAmountActivity_ViewBinding(IncentiveAmountActivity target) {
    // The decor view is the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public IncentiveAmountActivity_ViewBinding(final IncentiveAmountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    joinBackViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.available_balance = Utils.findRequiredViewAsType(source, R.id.available_balance, "field 'available_balance'", AppCompatTextView.class);
    target.amount_et = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'amount_et'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.pay_amount, "field 'pay_amount' and method 'onClick'");
    // castView throws if the view with this id is not a QButton.
    target.pay_amount = Utils.castView(view, R.id.pay_amount, "field 'pay_amount'", QButton.class);
    payAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IncentiveAmountActivity target = this.target;
    // A repeat unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.join_back_view = null;
    target.available_balance = null;
    target.amount_et = null;
    target.pay_amount = null;

    // Each listener captures the activity, so leaving one attached would keep the activity
    // reachable through its view.
    joinBackViewView.setOnClickListener(null);
    joinBackViewView = null;
    payAmountView.setOnClickListener(null);
    payAmountView = null;
  }
}
