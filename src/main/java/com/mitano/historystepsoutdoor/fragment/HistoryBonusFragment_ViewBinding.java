/*
 * Connects HistoryBonusFragment's two view fields to the views of its inflated layout, and clears
 * them again. The constructor looks each view up by id and casts it, throwing if it is missing or
 * of another type. unbind nulls both fields and its own target, so a second unbind throws.
 */
package com.mitano.historystepsoutdoor.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitano.R;

public class HistoryBonusFragment_ViewBinding implements Unbinder {
    private HistoryBonusFragment target;

    @UiThread
    public HistoryBonusFragment_ViewBinding(HistoryBonusFragment target, View source) {
        this.target = target;

        target.history_recycler_view = Utils.findRequiredViewAsType(source, R.id.history_recycler_view, "field 'history_recycler_view'", RecyclerView.class);
        target.no_data_found = Utils.findRequiredViewAsType(source, R.id.no_data_found, "field 'no_data_found'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryBonusFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.history_recycler_view = null;
        target.no_data_found = null;
    }
}
