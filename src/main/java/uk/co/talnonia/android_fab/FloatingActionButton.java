package uk.co.talnonia.android_fab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A round floating action button. It is a RelativeLayout, so its icon (and any menu items) are
 * declared as children in the layout; it draws a round accent-coloured background when the
 * layout gives it none.
 */
public class FloatingActionButton extends RelativeLayout {

    private static final int DEFAULT_COLOR = Color.rgb(0xFF, 0x40, 0x81);

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(DEFAULT_COLOR);
            setBackground(circle);
        }
        setClickable(true);
    }
}
