// Stand-in for MaterialStyledDialogs (com.github.javiersantos:MaterialStyledDialogs 2.x), not served here: only the members this app calls.
package com.github.javiersantos.materialstyleddialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;

/**
 * A plain dialog made of Android widgets: a header in the given colour holding the title, the
 * description below it (scrolling past the given number of lines when scrollable) and a negative
 * button that calls the registered callback.
 */
public class MaterialStyledDialog extends MaterialDialog {

    private MaterialStyledDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(builder.cancelable);
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTextColor(Color.WHITE);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(20);
        title.setPadding(pad, pad * 2, pad, pad);
        title.setBackgroundColor(builder.headerColor);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView description = new TextView(context);
        description.setText(builder.description);
        description.setPadding(pad, pad, pad, pad);
        if (builder.scrollable) {
            description.setMaxLines(builder.maxLines);
            description.setVerticalScrollBarEnabled(true);
            description.setMovementMethod(new ScrollingMovementMethod());
        }
        root.addView(description, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (builder.negativeText != null) {
            Button negative = new Button(context);
            negative.setText(builder.negativeText);
            final SingleButtonCallback callback = builder.negativeCallback;
            // Pressing the button only calls the callback, and the dialog stays open unless the
            // callback closes it, whereas the library by default also dismisses the dialog after a
            // button press.
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onClick(MaterialStyledDialog.this, DialogAction.NEGATIVE);
                    }
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = android.view.Gravity.END;
            root.addView(negative, params);
        }
        setContentView(root);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence description;
        private Style style = Style.HEADER_WITH_TITLE;
        private boolean cancelable = true;
        private int headerColor = Color.DKGRAY;
        private boolean scrollable;
        private int maxLines = 5;
        private CharSequence negativeText;
        private SingleButtonCallback negativeCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        /**
         * The style is stored but never read when the dialog is built, so every dialog in this
         * stub gets the same title header, unlike the library, where the style changes the
         * header's layout.
         */
        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** @param colorRes a colour resource id */
        public Builder setHeaderColor(int colorRes) {
            this.headerColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setScrollable(boolean scrollable, int maxLines) {
            this.scrollable = scrollable;
            this.maxLines = maxLines;
            return this;
        }

        public Builder setNegativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.negativeCallback = callback;
            return this;
        }

        /** Builds the dialog, shows it and returns it. */
        public MaterialStyledDialog show() {
            MaterialStyledDialog dialog = new MaterialStyledDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
