// Stand-in for SpeedView (com.github.anastr:speedviewlib 1.5.x), not served here: only the members this app calls.
package com.github.anastr.speedviewlib.components.Indicators;

/**
 * The needle of a {@link com.github.anastr.speedviewlib.Speedometer}. Only the choice of shape is
 * used by the app; the stand-in draws every shape as one plain line.
 */
public abstract class Indicator {

    public enum Indicators {
        NormalSmallIndicator
    }
}
