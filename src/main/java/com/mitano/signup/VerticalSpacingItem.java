package com.mitano.signup;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a fixed gap (in pixels) between the rows of a grid list: every row but the first gets the
 * gap above it.
 */
public class VerticalSpacingItem extends RecyclerView.ItemDecoration {

    private final int verticalSpace;
    private final int spanCount;

    public VerticalSpacingItem(int verticalSpace, int spanCount) {
        this.verticalSpace = verticalSpace;
        this.spanCount = Math.max(1, spanCount);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Items in the first row (position < spanCount) sit at the top edge.
        outRect.top = position >= spanCount ? verticalSpace : 0;
    }
}
