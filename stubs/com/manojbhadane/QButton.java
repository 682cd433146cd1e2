// Stand-in for QButton (com.github.manojbhadane:QButton), not served here: only the members this app calls.
package com.manojbhadane;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A plain button; text, visibility and click listener are the Button's own.
 */
public class QButton extends AppCompatButton {

    public QButton(Context context) {
        super(context);
    }

    public QButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
