/*
 * Connects SubmitCodeActivity's submit button and referral-code field to views by id and sends
 * submit clicks to its onClick. A required view that is missing or of the wrong type makes the
 * lookup throw. unbind clears the fields and the listener, and throws if it is called twice.
 */
package com.mitano.refercode;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class SubmitCodeActivity_ViewBinding implements Unbinder {
    private SubmitCodeActivity target;

    /**
     * The submit view is kept only so unbind can detach its listener.
     */
    private View view7f0904e5;

    public SubmitCodeActivity_ViewBinding(SubmitCodeActivity target) {
        // The window's decor view is the lookup root, so setContentView must run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    public SubmitCodeActivity_ViewBinding(final SubmitCodeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.submit_code, "field 'submit_code' and method 'onClick'");
        target.submit_code = Utils.castView(view, R.id.submit_code, "field 'submit_code'", AppCompatButton.class);
        view7f0904e5 = view;
        // Rapid repeated taps are filtered by the debouncing listener before onClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.onClick(p0); }
        });
        target.referral_code = Utils.findRequiredViewAsType(source, R.id.referral_code, "field 'referral_code'", AppCompatEditText.class);
    }

    @Override
    public void unbind() {
        SubmitCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first marks the bindings as cleared, so a repeat call fails at the check
        // above.
        this.target = null;

        target.submit_code = null;
        target.referral_code = null;

        view7f0904e5.setOnClickListener(null);
        view7f0904e5 = null;
    }
}
