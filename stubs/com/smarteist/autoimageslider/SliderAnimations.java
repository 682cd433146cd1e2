// Stand-in for Auto Image Slider (com.github.smarteist:autoimageslider), not served here: only the members this app calls.
package com.smarteist.autoimageslider;

/**
 * How pages move. Kept by the slider; the stand-in pages slide plainly.
 */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
