package com.mitano.paytmweb;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

/**
 * Binds the web view, the offline text and the header, and sends back-view clicks to onClick.
 */
public class PaytmWebViewActivity_ViewBinding implements Unbinder {
  private PaytmWebViewActivity target;

  private View joinBackViewView;

  public PaytmWebViewActivity_ViewBinding(PaytmWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaytmWebViewActivity_ViewBinding(final PaytmWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.webwiew = Utils.findRequiredViewAsType(source, R.id.webwiew, "field 'webwiew'", WebView.class);
    target.network_iv = Utils.findRequiredViewAsType(source, R.id.network_iv, "field 'network_iv'", AppCompatTextView.class);
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    joinBackViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PaytmWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webwiew = null;
    target.network_iv = null;
    target.header_text = null;
    target.join_back_view = null;

    joinBackViewView.setOnClickListener(null);
    joinBackViewView = null;
  }
}
