// Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview), not served here: only the members this app calls.
package com.yarolegovich.discretescrollview;

/**
 * Direction in which a {@link DiscreteScrollView} lays out and scrolls its items.
 */
public enum DSVOrientation {
    HORIZONTAL
}
