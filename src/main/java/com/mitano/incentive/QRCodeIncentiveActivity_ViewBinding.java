/*
 * Binds QRCodeIncentiveActivity's views by id. The scanner, close, light-switch and history views
 * are looked up, cast into the activity's fields and given click listeners that all forward to the
 * activity's single onClick(View). The wallet text view is bound without a listener. The four
 * clickable views are also kept in this object so unbind() can detach their listeners after the
 * activity's fields are cleared. Construct it only once the activity's layout is in place, and
 * call unbind() only once.
 */
package com.mitano.incentive;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;
import com.mitano.qrcode.CodeScannerView;

public class QRCodeIncentiveActivity_ViewBinding implements Unbinder {
  private QRCodeIncentiveActivity target;

  /**
   * Holds the same view as target.scanner_view so unbind() can still reach it after that field is
   * set to null; the other three view fields serve the same purpose.
   */
  private View viewScanner;

  private View viewClose;

  private View viewLightSwitch;

  private View viewHistory;

  /**
   * Searches the window's decor view, so setContentView must already have run. A missing id makes
   * the required lookups throw instead of leaving a field null.
   */
  @UiThread
  public QRCodeIncentiveActivity_ViewBinding(QRCodeIncentiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeIncentiveActivity_ViewBinding(final QRCodeIncentiveActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.scanner_view, "field 'scanner_view' and method 'onClick'");
    target.scanner_view = Utils.castView(view, R.id.scanner_view, "field 'scanner_view'", CodeScannerView.class);
    viewScanner = view;
    // The debouncing listener drops repeat clicks posted before the first one is handled. The
    // anonymous class captures target, which is why unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btn_close' and method 'onClick'");
    target.btn_close = Utils.castView(view, R.id.btn_close, "field 'btn_close'", AppCompatImageButton.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.light_switch, "field 'light_switch' and method 'onClick'");
    target.light_switch = Utils.castView(view, R.id.light_switch, "field 'light_switch'", AppCompatImageButton.class);
    viewLightSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "field 'history' and method 'onClick'");
    target.history = Utils.castView(view, R.id.history, "field 'history'", AppCompatImageButton.class);
    viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.wallet_incentive = Utils.findRequiredViewAsType(source, R.id.wallet_incentive, "field 'wallet_incentive'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeIncentiveActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanner_view = null;
    target.btn_close = null;
    target.light_switch = null;
    target.history = null;
    target.wallet_incentive = null;

    // Listeners are removed through the saved references, not through target's fields, because
    // those fields were nulled just above.
    viewScanner.setOnClickListener(null);
    viewScanner = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewLightSwitch.setOnClickListener(null);
    viewLightSwitch = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
  }
}
