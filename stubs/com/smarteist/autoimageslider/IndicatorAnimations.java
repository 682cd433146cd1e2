// Stand-in for Auto Image Slider (com.github.smarteist:autoimageslider), not served here: only the members this app calls.
package com.smarteist.autoimageslider;

/**
 * How the page indicator moves between dots. Kept by the slider; the stand-in's dots just change colour.
 */
public enum IndicatorAnimations {
    THIN_WORM
}
