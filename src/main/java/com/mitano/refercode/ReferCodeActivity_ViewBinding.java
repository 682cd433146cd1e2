/*
 * Connects ReferCodeActivity's annotated fields to views in a root view by id, and sends clicks on
 * the invite button and the copy text to its onClick. A required view that is missing or of the
 * wrong type makes the lookup throw. unbind undoes all of this.
 */
package com.mitano.refercode;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class ReferCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ReferCodeActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View view7f09027c;
    private View view7f09015b;

    public ReferCodeActivity_ViewBinding(ReferCodeActivity target) {
        // The window's decor view serves as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ReferCodeActivity_ViewBinding(final ReferCodeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.invite_btn, "field 'invite_btn' and method 'onClick'");
        target.invite_btn = Utils.castView(view, R.id.invite_btn, "field 'invite_btn'", AppCompatButton.class);
        view7f09027c = view;
        // ButterKnife's debouncing listener drops rapid repeated clicks before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.onClick(p0); }
        });
        target.referral_code = Utils.findRequiredViewAsType(source, R.id.referral_code, "field 'referral_code'", AppCompatTextView.class);

        view = Utils.findRequiredView(source, R.id.copy_code, "field 'copy_code' and method 'onClick'");
        target.copy_code = Utils.castView(view, R.id.copy_code, "field 'copy_code'", AppCompatTextView.class);
        view7f09015b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.onClick(p0); }
        });
    }

    @Override
    public void unbind() {
        ReferCodeActivity target = this.target;
        // Calling unbind a second time throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.invite_btn = null;
        target.referral_code = null;
        target.copy_code = null;

        // Removing the listeners stops the views from holding callbacks into the activity.
        view7f09027c.setOnClickListener(null);
        view7f09027c = null;
        view7f09015b.setOnClickListener(null);
        view7f09015b = null;
    }
}
