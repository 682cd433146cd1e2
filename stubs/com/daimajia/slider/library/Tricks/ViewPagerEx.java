// Stand-in for AndroidImageSlider (com.daimajia.slider:library 1.1.5, pre-AndroidX), replaced here: only the members this app calls.
package com.daimajia.slider.library.Tricks;

/**
 * The slider's pager. The app only implements the page listener below; no pager is built from
 * this stand-in.
 */
public abstract class ViewPagerEx {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
