/*
 * Assigns the steps history fragment's two view fields from the inflated layout and releases them
 * on unbind. ButterKnife.bind finds this class by the fragment's name.
 */
package com.mitano.historystepsoutdoor.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitano.R;

public class HistoryStepsFragment_ViewBinding implements Unbinder {
    private HistoryStepsFragment target;

    public HistoryStepsFragment_ViewBinding(HistoryStepsFragment target, View source) {
        this.target = target;

        target.history_recycler_view = Utils.findRequiredViewAsType(source, R.id.history_recycler_view, "field 'history_recycler_view'", RecyclerView.class);
        // Throws when the layout has no such id or the view is not a LinearLayout.
        target.no_data_found = Utils.findRequiredViewAsType(source, R.id.no_data_found, "field 'no_data_found'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HistoryStepsFragment target = this.target;
        // Unbinding twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.history_recycler_view = null;
        target.no_data_found = null;
    }
}
