/*
 * Binds the history screen's header, tab layout, pager and two clickable rows to
 * EcommerceHistoryActivity's fields, sending both row clicks to its onClick. Each lookup starts
 * from a source view and throws, naming the field, when an id is missing or has the wrong type.
 * unbind nulls every field and removes both listeners, and it may be called only once.
 */
package com.mitano.ecommerce;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mitano.R;

/**
 * EcommerceHistoryActivity_ViewBinding.java
 *
 * ViewBinding: Hard code, which view to be bind on UI.
 * */
public class EcommerceHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and that null is what a repeated unbind is checked against.
     */
    private EcommerceHistoryActivity target;

    /**
     * Held only so unbind can detach the back view's listener.
     */
    private View view7f09028b;
    /**
     * Held only so unbind can detach the rules row's listener.
     */
    private View view7f090463;

    public EcommerceHistoryActivity_ViewBinding(EcommerceHistoryActivity target) {
        // The decor view as root means setContentView must have run before binding.
        this(target, target.getWindow().getDecorView());
    }

    public EcommerceHistoryActivity_ViewBinding(final EcommerceHistoryActivity target, View source) {
        this.target = target;

        //EcommerceHistoryActivity.header_text
        target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);

        // Reused for the two views that get both a field and a listener.
        View view;
        //EcommerceHistoryActivity.join_back_view
        view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
        // castView throws if the view is not a RelativeLayout; the quoted text only feeds that
        // message.
        target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
        view7f09028b = view;
        // Debounced so a quick second tap does not call onClick again; holds target until unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        //EcommerceHistoryActivity.rules_layout
        view = Utils.findRequiredView(source, R.id.rules_layout, "field 'rules_layout' and method 'onClick'");
        // rules_layout also goes to onClick, so that method must branch on the view id.
        target.rules_layout = Utils.castView(view, R.id.rules_layout, "field 'rules_layout'", RelativeLayout.class);
        view7f090463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        //EcommerceHistoryActivity.history_tab_layout
        target.history_tab_layout = Utils.findRequiredViewAsType(source, R.id.history_tab_layout, "field 'history_tab_layout'", TabLayout.class);

        //EcommerceHistoryActivity.history_view_pager
        target.history_view_pager = Utils.findRequiredViewAsType(source, R.id.history_view_pager, "field 'history_view_pager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        EcommerceHistoryActivity target = this.target;
        // Fails a second unbind with an exception rather than ignoring it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields so a later call is caught by the check above.
        this.target = null;

        // Clearing fields lets the views be released while the activity object survives.
        target.header_text = null;
        target.join_back_view = null;
        target.rules_layout = null;
        target.history_tab_layout = null;
        target.history_view_pager = null;

        // Listeners capture target, so removing them cuts the views' link to the activity.
        view7f09028b.setOnClickListener(null);
        view7f09028b = null;
        view7f090463.setOnClickListener(null);
        view7f090463 = null;
    }
}
