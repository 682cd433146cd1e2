/*
 * Connects MitanoDonateFragment's bound fields and its click handler to views in the inflated
 * layout, for ButterKnife.bind. The constructor looks up each required view by id, casts it and
 * assigns it, and unbind later clears those fields and the click listener.
 */
package com.mitano.donate.fragments;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.manojbhadane.QButton;
import com.mitano.R;

public class MitanoDonateFragment_ViewBinding implements Unbinder {
    private MitanoDonateFragment target;

    /**
     * Kept so unbind can detach the click listener from the donate view.
     */
    private View view813;

    public MitanoDonateFragment_ViewBinding(final MitanoDonateFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.donate, "field 'donate' and method 'onClick'");
        target.donate = Utils.castView(view, R.id.donate, "field 'donate'", QButton.class);
        view813 = view;
        // The debouncing listener forwards the click to onClick and drops rapid repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.nestedscroll = Utils.findRequiredViewAsType(source, R.id.nestedscroll, "field 'nestedscroll'", NestedScrollView.class);
        target.select_donate_rv = Utils.findRequiredViewAsType(source, R.id.select_donate_rv, "field 'select_donate_rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MitanoDonateFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.donate = null;
        target.nestedscroll = null;
        target.select_donate_rv = null;

        view813.setOnClickListener(null);
        view813 = null;
    }
}
