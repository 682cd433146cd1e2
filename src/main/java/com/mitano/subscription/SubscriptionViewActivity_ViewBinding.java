/*
 * Attaches click handling to a SubscriptionViewActivity's not_now and install_now views, and both
 * forward to the activity's single onClick, which tells them apart by view id. Each view is kept
 * in a field so that unbind can remove its listener; unbind works once and throws if called again.
 */
package com.mitano.subscription;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class SubscriptionViewActivity_ViewBinding implements Unbinder {
    private SubscriptionViewActivity target;

    private View notNowView;
    private View installNowView;

    public SubscriptionViewActivity_ViewBinding(SubscriptionViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SubscriptionViewActivity_ViewBinding(final SubscriptionViewActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.not_now, "method 'onClick'");
        notNowView = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // dispatched, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.install_now, "method 'onClick'");
        installNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SubscriptionViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        notNowView.setOnClickListener(null);
        notNowView = null;
        installNowView.setOnClickListener(null);
        installNowView = null;
    }
}
