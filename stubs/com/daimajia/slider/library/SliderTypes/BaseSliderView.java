// Stand-in for AndroidImageSlider (com.daimajia.slider:library 1.1.5, pre-AndroidX), replaced here: only the members this app calls.
package com.daimajia.slider.library.SliderTypes;

/**
 * A slide of an image slider. The app only implements the click listener below; no slider is
 * built from this stand-in.
 */
public abstract class BaseSliderView {

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }
}
