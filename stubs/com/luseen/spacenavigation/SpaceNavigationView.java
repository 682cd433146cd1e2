// Stand-in for SpaceNavigationView (com.github.armcha:SpaceNavigationView), not served here: only the members this app calls.
package com.luseen.spacenavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A plain container for the bottom navigation bar of the home layout; the app calls nothing on
 * it beyond binding it, so it shows whatever the layout puts inside.
 */
public class SpaceNavigationView extends RelativeLayout {

    public SpaceNavigationView(Context context) {
        super(context);
    }

    public SpaceNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
