// Stand-in for expandablerecyclerview (com.thoughtbot:expandablerecyclerview 1.0, pre-AndroidX), replaced here: only the members this app calls.
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one child row of an expanded group.
 */
public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
