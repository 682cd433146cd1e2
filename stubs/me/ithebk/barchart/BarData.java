// Stand-in for BarChart (me.ithebk:barchart), not served here: only the members this app calls.
package me.ithebk.barchart;

/** One bar: its title under it, its value and the text shown over it. */
public class BarData {

    private final String barTitle;
    private final float barValue;
    private final String barText;

    public BarData(String barTitle, float barValue, String barText) {
        this.barTitle = barTitle;
        this.barValue = barValue;
        this.barText = barText;
    }

    public String getBarTitle() {
        return barTitle;
    }

    public float getBarValue() {
        return barValue;
    }

    public String getBarText() {
        return barText;
    }
}
