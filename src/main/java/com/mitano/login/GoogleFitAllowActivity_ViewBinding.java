/*
 * Binds the allow_googlefit view from a root view to the activity's field and routes its clicks to
 * click() through a debouncing listener. unbind clears the field and listener.
 */
package com.mitano.login;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class GoogleFitAllowActivity_ViewBinding implements Unbinder {
    private GoogleFitAllowActivity target;

    private View view7f09008b;

    public GoogleFitAllowActivity_ViewBinding(GoogleFitAllowActivity target) {
        // The one-argument form uses the activity window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    public GoogleFitAllowActivity_ViewBinding(final GoogleFitAllowActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.allow_googlefit, "field 'allow_googlefit' and method 'click'");
        target.allow_googlefit = Utils.castView(view, R.id.allow_googlefit, "field 'allow_googlefit'", AppCompatTextView.class);
        view7f09008b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        GoogleFitAllowActivity target = this.target;
        // Calling unbind a second time throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allow_googlefit = null;

        view7f09008b.setOnClickListener(null);
        view7f09008b = null;
    }
}
