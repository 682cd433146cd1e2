// Stand-in for BarChart (me.ithebk:barchart), not served here: only the members this app calls.
package me.ithebk.barchart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The home layout's bar chart, drawn plainly: one column per bar, left to right in the order they
 * are added, each with the bar's text over a bar whose height is its value's share of the
 * maximum, and the bar's title under it.
 */
public class BarChart extends LinearLayout {

    private int barMaxValue = 1;

    public BarChart(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** The value that fills a bar's whole height. */
    public void setBarMaxValue(int barMaxValue) {
        this.barMaxValue = Math.max(1, barMaxValue);
    }

    public void addBar(BarData data) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        TextView text = new TextView(getContext());
        text.setText(data.getBarText());
        column.addView(text);
        View bar = new View(getContext());
        bar.setBackgroundColor(Color.WHITE);
        float share = Math.min(1f, data.getBarValue() / barMaxValue);
        column.addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, 0, share));
        TextView title = new TextView(getContext());
        title.setText(data.getBarTitle());
        column.addView(title);
        addView(column, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    public void clearAll() {
        removeAllViews();
    }
}
