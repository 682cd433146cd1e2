package com.mitano.utils;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose lines are justified (stretched to both edges) from Android 8.0 on; before that
 * it shows plain left-aligned text.
 */
public class JustifiedTextView extends AppCompatTextView {

    public JustifiedTextView(Context context) {
        super(context);
        justify();
    }

    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        justify();
    }

    public JustifiedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        justify();
    }

    private void justify() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}
