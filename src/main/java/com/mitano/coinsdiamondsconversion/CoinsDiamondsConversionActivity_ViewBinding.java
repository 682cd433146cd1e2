/*
 * Attaches CoinsDiamondsConversionActivity's seven annotated fields to views under a source view.
 * Clicks on both the back view and the submit button go to the activity's single onClick, which
 * tells them apart by id. Both clickable views are kept in fields so that unbind can remove their
 * listeners after clearing the activity's fields; unbind may run only once.
 */
package com.mitano.coinsdiamondsconversion;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.manojbhadane.QButton;
import com.mitano.R;

public class CoinsDiamondsConversionActivity_ViewBinding implements Unbinder {
  private CoinsDiamondsConversionActivity target;

  /**
   * Holds the back view so unbind can detach its listener.
   */
  private View view7f09028b;

  /**
   * Holds the submit button so unbind can detach its listener.
   */
  private View view7f0904e2;

  @UiThread
  public CoinsDiamondsConversionActivity_ViewBinding(CoinsDiamondsConversionActivity target) {
    // The activity's decor view is the root under which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinsDiamondsConversionActivity_ViewBinding(final CoinsDiamondsConversionActivity target,
      View source) {
    this.target = target;

    View view;
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
    target.et_diamonds = Utils.findRequiredViewAsType(source, R.id.et_diamonds, "field 'et_diamonds'", AppCompatTextView.class);
    target.conversion_text = Utils.findRequiredViewAsType(source, R.id.conversion_text, "field 'conversion_text'", AppCompatTextView.class);
    target.description_text = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'description_text'", AppCompatTextView.class);
    // Looked up once and used both for the join_back_view field and for the click listener below.
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.et_coins = Utils.findRequiredViewAsType(source, R.id.et_coins, "field 'et_coins'", AppCompatEditText.class);
    // The submit view found here is cast to QButton for the field and also receives the listener
    // below.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", QButton.class);
    view7f0904e2 = view;
    // Debounced like the back view, so a quick double tap on submit reaches onClick once and opens
    // only one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinsDiamondsConversionActivity target = this.target;
    // The first unbind sets target to null, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_text = null;
    target.et_diamonds = null;
    target.conversion_text = null;
    target.description_text = null;
    target.join_back_view = null;
    target.et_coins = null;
    target.submit = null;

    // Listeners are removed through the stored views, because the activity's fields were already
    // set to null above.
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
    view7f0904e2.setOnClickListener(null);
    view7f0904e2 = null;
  }
}
