// Stand-in for Auto Image Slider (com.github.smarteist:autoimageslider), not served here: only the members this app calls.
package com.smarteist.autoimageslider.IndicatorView.draw.controller;

/**
 * Holder of the indicator's click listener type.
 */
public class DrawController {

    private DrawController() {
    }

    /** Told which dot of the page indicator was tapped. */
    public interface ClickListener {
        void onIndicatorClicked(int position);
    }
}
