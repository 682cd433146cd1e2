/*
 * Connects a SubscriptionMainActivity to its layout: the constructor finds the subscription_cards
 * scroll view and stores it on the activity, and routes clicks on join_back_view to the activity's
 * onClick. unbind clears those references and removes the listener, and it throws if it is called
 * a second time.
 */
package com.mitano.subscription;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class SubscriptionMainActivity_ViewBinding implements Unbinder {
    private SubscriptionMainActivity target;

    private View joinBackView;

    public SubscriptionMainActivity_ViewBinding(SubscriptionMainActivity target) {
        // The one-argument form searches the whole window decor view, so both ids must exist
        // somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public SubscriptionMainActivity_ViewBinding(final SubscriptionMainActivity target, View source) {
        this.target = target;

        View view;
        target.subscription_cards = Utils.findRequiredViewAsType(source, R.id.subscription_cards, "field 'subscription_cards'", DiscreteScrollView.class);
        view = Utils.findRequiredView(source, R.id.join_back_view, "method 'onClick'");
        joinBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SubscriptionMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subscription_cards = null;

        // The view is kept in a field only so that its listener can be removed here.
        joinBackView.setOnClickListener(null);
        joinBackView = null;
    }
}
