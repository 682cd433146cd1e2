/*
 * Connects WalletHistoryActivity's annotated fields and its click handler to the layout's views,
 * and disconnects them again. The constructor looks up each required view by id and type and
 * stores the two clickable views. Clicks on both views go to the activity's single onClick, which
 * branches on the view id. unbind clears the activity fields and the listeners, and may be called
 * only once.
 */
package com.mitano.wallet;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;
import com.mitano.shimmer.ShimmerTextView;

public class WalletHistoryActivity_ViewBinding implements Unbinder {
    private WalletHistoryActivity target;

    private View view7f09028b;
    private View view7f0905da;

    public WalletHistoryActivity_ViewBinding(WalletHistoryActivity target) {
        // The one-argument form searches the whole window's decor view, so it must run after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public WalletHistoryActivity_ViewBinding(final WalletHistoryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails, naming the quoted field in its message, when the id is
        // missing or the view has a different type.
        target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
        target.available_balance = Utils.findRequiredViewAsType(source, R.id.available_balance, "field 'available_balance'", AppCompatTextView.class);
        target.spend_recyclerview = Utils.findRequiredViewAsType(source, R.id.spend_recyclerview, "field 'spend_recyclerview'", RecyclerView.class);
        target.no_history = Utils.findRequiredViewAsType(source, R.id.no_history, "field 'no_history'", AppCompatTextView.class);
        target.withdraw_text = Utils.findRequiredViewAsType(source, R.id.withdraw_text, "field 'withdraw_text'", ShimmerTextView.class);
        view = Utils.findRequiredView(source, R.id.join_back_view, "method 'onClick'");
        view7f09028b = view;
        // Both listeners call the same target method; onClick tells them apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdraw, "method 'onClick'");
        view7f0905da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WalletHistoryActivity target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header_text = null;
        target.available_balance = null;
        target.spend_recyclerview = null;
        target.no_history = null;
        target.withdraw_text = null;

        // Listeners are removed so the views no longer hold a reference to the activity.
        view7f09028b.setOnClickListener(null);
        view7f09028b = null;
        view7f0905da.setOnClickListener(null);
        view7f0905da = null;
    }
}
