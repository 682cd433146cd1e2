// Stand-in for expandablerecyclerview (com.thoughtbot:expandablerecyclerview 1.0, pre-AndroidX), replaced here: only the members this app calls.
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a group row. A click on the row opens or closes the group; {@link #expand()} and
 * {@link #collapse()} tell the row which state it now shows.
 */
public class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /** Told of clicks on the row (set by the adapter). */
    public interface OnGroupClickListener {
        void onGroupClick(int flatPosition);
    }

    private OnGroupClickListener listener;

    public GroupViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onGroupClick(getAdapterPosition());
        }
    }

    /** The group is now open. */
    public void expand() {
    }

    /** The group is now closed. */
    public void collapse() {
    }
}
