/*
 * Connects the outdoor history fragment's two view fields to the views with matching ids, and
 * clears them on unbind. ButterKnife.bind finds this class by the fragment's name.
 */
package com.mitano.historystepsoutdoor.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitano.R;

public class HistoryOutdoorFragment_ViewBinding implements Unbinder {
    private HistoryOutdoorFragment target;

    public HistoryOutdoorFragment_ViewBinding(HistoryOutdoorFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks the id or the view has another type.
        target.history_recycler_view = Utils.findRequiredViewAsType(source, R.id.history_recycler_view, "field 'history_recycler_view'", RecyclerView.class);
        target.no_data_found = Utils.findRequiredViewAsType(source, R.id.no_data_found, "field 'no_data_found'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HistoryOutdoorFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.history_recycler_view = null;
        target.no_data_found = null;
    }
}
