// Stand-in for ScratchCardLayout (in.codeshuffle.scratchcardlayout), not served here: only the members this app calls.
package in.codeshuffle.scratchcardlayout.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversion.
 */
public final class ScratchCardUtils {

    private ScratchCardUtils() {
    }

    public static float dipToPx(Context context, float dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }
}
