/*
 * Finds the webwiew and network_iv views in a SubscriptionWebViewActivity's layout and stores them
 * on the activity, failing if either id is missing or has the wrong type. unbind nulls both fields
 * and marks the binding cleared, and it throws if it is called twice.
 */
package com.mitano.subscription;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitano.R;

public class SubscriptionWebViewActivity_ViewBinding implements Unbinder {
    private SubscriptionWebViewActivity target;

    public SubscriptionWebViewActivity_ViewBinding(SubscriptionWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SubscriptionWebViewActivity_ViewBinding(SubscriptionWebViewActivity target, View source) {
        this.target = target;

        // These are assigned in the constructor, so onCreate can use them right after
        // ButterKnife.bind returns.
        target.webwiew = Utils.findRequiredViewAsType(source, R.id.webwiew, "field 'webwiew'", WebView.class);
        target.network_iv = Utils.findRequiredViewAsType(source, R.id.network_iv, "field 'network_iv'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        SubscriptionWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webwiew = null;
        target.network_iv = null;
    }
}
