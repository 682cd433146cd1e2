// Stand-in for EtsyBlur (com.ms-square:etsyblur), not served here: only the members this app calls.
package com.ms_square.etsyblur;

import android.content.Context;

/**
 * The policy the app creates and keeps; it holds its settings and does nothing else.
 */
public class SmartAsyncPolicy implements AsyncPolicy {

    private final Context context;
    private final boolean debug;

    public SmartAsyncPolicy(Context context, boolean debug) {
        this.context = context.getApplicationContext();
        this.debug = debug;
    }
}
