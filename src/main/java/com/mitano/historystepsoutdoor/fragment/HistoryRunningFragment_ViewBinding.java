/*
 * Sets the running history fragment's list and no-data fields from the inflated view by id, and
 * nulls them again in unbind. ButterKnife.bind locates this class through the fragment's class
 * name.
 */
package com.mitano.historystepsoutdoor.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitano.R;

public class HistoryRunningFragment_ViewBinding implements Unbinder {
    private HistoryRunningFragment target;

    public HistoryRunningFragment_ViewBinding(HistoryRunningFragment target, View source) {
        this.target = target;

        // Fails with an exception if the id is missing or the view is not a RecyclerView.
        target.history_recycler_view = Utils.findRequiredViewAsType(source, R.id.history_recycler_view, "field 'history_recycler_view'", RecyclerView.class);
        target.no_data_found = Utils.findRequiredViewAsType(source, R.id.no_data_found, "field 'no_data_found'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HistoryRunningFragment target = this.target;
        // Guards against a second unbind: target is cleared before the fields, so a repeat call
        // finds null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.history_recycler_view = null;
        target.no_data_found = null;
    }
}
