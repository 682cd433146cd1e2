/*
 * Links WalletActivity to its layout: the constructor looks up each view by id, stores it in the
 * matching activity field and attaches click listeners that forward to WalletActivity.onClick. The
 * four clickable views are also kept here so unbind can detach their listeners after it clears
 * every activity field.
 */
package com.mitano.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

/**
 * target is null only after unbind, which is how a second unbind is detected.
 */
public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners, whether or
   * not the activity has a field for the view.
   */
  private View view7f0905de;

  private View view7f0904eb;

  private View view7f09028b;

  private View view7f0904ec;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's content must
   * already be inflated, which means this runs after setContentView.
   */
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout change that drops or retypes a view fails here at startup.
    target.total_balance = Utils.findRequiredViewAsType(source, R.id.total_balance, "field 'total_balance'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.withdrew, "field 'withdrew' and method 'onClick'");
    target.withdrew = Utils.castView(view, R.id.withdrew, "field 'withdrew'", AppCompatTextView.class);
    view7f0905de = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, which guards against double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_request, "field 'submit_request' and method 'onClick'");
    target.submit_request = Utils.castView(view, R.id.submit_request, "field 'submit_request'", AppCompatTextView.class);
    view7f0904eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.enter_mobile = Utils.findRequiredViewAsType(source, R.id.enter_mobile, "field 'enter_mobile'", AppCompatEditText.class);
    target.enter_email = Utils.findRequiredViewAsType(source, R.id.enter_email, "field 'enter_email'", AppCompatEditText.class);
    target.mode_group = Utils.findRequiredViewAsType(source, R.id.mode_group, "field 'mode_group'", RadioGroup.class);
    target.mode_group_usd = Utils.findRequiredViewAsType(source, R.id.mode_group_usd, "field 'mode_group_usd'", RadioGroup.class);
    target.submit_layout_indian = Utils.findRequiredViewAsType(source, R.id.submit_layout_indian, "field 'submit_layout_indian'", LinearLayout.class);
    target.submit_layout_usd = Utils.findRequiredViewAsType(source, R.id.submit_layout_usd, "field 'submit_layout_usd'", LinearLayout.class);
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
    target.minimum_amount = Utils.findRequiredViewAsType(source, R.id.minimum_amount, "field 'minimum_amount'", AppCompatTextView.class);
    // join_back_view and submit_request_usd have no activity field, so they are kept only in the
    // view fields for unbind.
    view = Utils.findRequiredView(source, R.id.join_back_view, "method 'onClick'");
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_request_usd, "method 'onClick'");
    view7f0904ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. It nulls the activity's view fields and
   * detaches every click listener so the views no longer reference the activity.
   */
  @Override
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.total_balance = null;
    target.withdrew = null;
    target.submit_request = null;
    target.enter_mobile = null;
    target.enter_email = null;
    target.mode_group = null;
    target.mode_group_usd = null;
    target.submit_layout_indian = null;
    target.submit_layout_usd = null;
    target.header_text = null;
    target.minimum_amount = null;

    view7f0905de.setOnClickListener(null);
    view7f0905de = null;
    view7f0904eb.setOnClickListener(null);
    view7f0904eb = null;
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
    view7f0904ec.setOnClickListener(null);
    view7f0904ec = null;
  }
}
