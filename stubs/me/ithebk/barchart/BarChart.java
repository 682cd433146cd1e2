// Stand-in for BarChart (me.ithebk:barchart), not served here: only the members this app calls.
package me.ithebk.barchart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A plain container for the home layout's bar chart; the app calls nothing on it beyond binding
 * it, so it shows whatever the layout puts inside.
 */
public class BarChart extends LinearLayout {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
