package com.mitano;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Rows of a list, laid out whole as on a tall phone screen so that every row has its view. */
public final class ListRows {

    private ListRows() {
    }

    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
