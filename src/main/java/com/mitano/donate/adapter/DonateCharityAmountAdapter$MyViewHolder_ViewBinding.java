/*
 * Wires a DonateCharityAmountAdapter.MyViewHolder to its row. ButterKnife.bind reaches this class
 * through its name. The constructor finds the card, the amount text and the background layout,
 * assigns them to the holder, and makes taps on the card call onClickmain_rl after debouncing. A
 * second unbind throws, because the first one clears the target.
 */
package com.mitano.donate.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class DonateCharityAmountAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DonateCharityAmountAdapter.MyViewHolder target;

  /**
   * Held on its own so the listener can be removed in unbind even though click_item on the holder
   * is nulled before that step.
   */
  private View clickItemViewField;

  public DonateCharityAmountAdapter$MyViewHolder_ViewBinding(
      DonateCharityAmountAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.click_item is missing from the inflated row; the description string shows up
    // in that error.
    view = Utils.findRequiredView(source, R.id.click_item, "field 'click_item' and method 'onClickmain_rl'");
    target.click_item = Utils.castView(view, R.id.click_item, "field 'click_item'", CardView.class);
    clickItemViewField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickmain_rl(p0);
      }
    });
    target.donate_amount = Utils.findRequiredViewAsType(source, R.id.donate_amount, "field 'donate_amount'", AppCompatTextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DonateCharityAmountAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.click_item = null;
    target.donate_amount = null;
    target.background = null;

    clickItemViewField.setOnClickListener(null);
    clickItemViewField = null;
  }
}
