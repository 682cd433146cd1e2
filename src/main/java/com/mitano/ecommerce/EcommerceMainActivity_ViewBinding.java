/*
 * Binds the rewards list screen's recycler, header, empty-state text and two clickable views to
 * EcommerceMainActivity's fields. Both the history link and the back view send clicks to the
 * activity's onClick. Missing ids or mismatched types throw with the field named. unbind nulls the
 * fields and removes both listeners, and it works only once.
 */
package com.mitano.ecommerce;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

/**
 * EcommerceMainActivity_ViewBinding.java
 *
 * ViewBinding: Hard code, which view to be bind on UI.
 * */
public class EcommerceMainActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind is rejected against that null.
     */
    private EcommerceMainActivity target;

    /**
     * Held only so unbind can detach the history link's listener.
     */
    private View view7f090236;
    /**
     * Held only so unbind can detach the back view's listener.
     */
    private View view7f09028b;

    public EcommerceMainActivity_ViewBinding(EcommerceMainActivity target) {
        // Searches from the decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public EcommerceMainActivity_ViewBinding(final EcommerceMainActivity target, View source) {
        this.target = target;

        //EcommerceMainActivity.recycler_list
        target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);

        //EcommerceMainActivity.header_text
        target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);

        //EcommerceMainActivity.no_items
        target.no_items = Utils.findRequiredViewAsType(source, R.id.no_items, "field 'no_items'", AppCompatTextView.class);

        // Reused for the two views that need both a field and a listener.
        View view;
        //EcommerceMainActivity.history
        view = Utils.findRequiredView(source, R.id.history, "field 'history' and method 'onClick'");
        // history is cast to AppCompatTextView; any other type throws.
        target.history = Utils.castView(view, R.id.history, "field 'history'", AppCompatTextView.class);
        view7f090236 = view;
        // Debounced so a quick double tap opens the history screen once; holds target until
        // unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        //EcommerceMainActivity.join_back_view
        view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
        // The back view also goes to onClick, which tells the two apart by id.
        target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
        view7f09028b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        EcommerceMainActivity target = this.target;
        // Throws on a second unbind instead of ignoring it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so repeated calls are caught above.
        this.target = null;

        // Clearing fields lets the views be released while the activity object remains.
        target.recycler_list = null;
        target.header_text = null;
        target.no_items = null;
        target.history = null;
        target.join_back_view = null;

        // The listeners capture target, so removing them detaches the views from the activity.
        view7f090236.setOnClickListener(null);
        view7f090236 = null;
        view7f09028b.setOnClickListener(null);
        view7f09028b = null;
    }
}
