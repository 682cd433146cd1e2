/*
 * Connects WalletListActivity's header and recycler fields and its back-button click to views in
 * the layout, and undoes that in unbind. The constructor looks up views from the window's decor
 * view, so it must run after setContentView. Only join_back_view gets a click listener, which
 * forwards to the activity's onClick. unbind throws if called a second time.
 */
package com.mitano.wallet;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class WalletListActivity_ViewBinding implements Unbinder {
    private WalletListActivity target;

    private View view7f09028b;

    public WalletListActivity_ViewBinding(WalletListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WalletListActivity_ViewBinding(final WalletListActivity target, View source) {
        this.target = target;

        View view;
        target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
        target.wallet_list_recycler = Utils.findRequiredViewAsType(source, R.id.wallet_list_recycler, "field 'wallet_list_recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.join_back_view, "method 'onClick'");
        view7f09028b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WalletListActivity target = this.target;
        // target is set to null first, so a repeated call fails this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header_text = null;
        target.wallet_list_recycler = null;

        // Removing the listener drops the view's reference to the activity.
        view7f09028b.setOnClickListener(null);
        view7f09028b = null;
    }
}
