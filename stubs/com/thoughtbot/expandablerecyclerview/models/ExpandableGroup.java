// Stand-in for expandablerecyclerview (com.thoughtbot:expandablerecyclerview 1.0, pre-AndroidX), replaced here: only the members this app calls.
package com.thoughtbot.expandablerecyclerview.models;

import android.os.Parcelable;

import java.util.List;

/**
 * A titled group of child items that an {@link com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter}
 * shows as one row that opens to show its items. A plain holder (it is not Parcelable itself).
 */
public class ExpandableGroup<T extends Parcelable> {

    private final String title;
    private final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    /** Number of child items; 0 when the list is null. */
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
