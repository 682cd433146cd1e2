/*
 * Connects a DonateAmountAdapter.MyViewHolder to the views of its row. ButterKnife.bind finds this
 * class by its name. The constructor looks up the card, amount text and background layout, stores
 * them in the holder's fields, and sends card taps to the holder's onClickmain_rl. unbind undoes
 * all of that, and it may run only once.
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

public class DonateAmountAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DonateAmountAdapter.MyViewHolder target;

  /**
   * Kept so unbind can still detach the click listener after the holder's click_item field has
   * been set to null.
   */
  private View clickItemViewField;

  public DonateAmountAdapter$MyViewHolder_ViewBinding(DonateAmountAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the row layout has no view with this id, and the given
    // description names the field and method in the message.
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
    DonateAmountAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.click_item = null;
    target.donate_amount = null;
    target.background = null;

    clickItemViewField.setOnClickListener(null);
    clickItemViewField = null;
  }
}
