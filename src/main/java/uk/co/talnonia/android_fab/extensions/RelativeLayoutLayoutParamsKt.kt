/*
 * Provides a RelativeLayout.LayoutParams extension that detaches a view from every parent edge,
 * choosing removeRule or zeroed rules by API level.
 */
package uk.co.talnonia.android_fab.extensions

import android.widget.RelativeLayout

/**
 * Clear all parent-alignment rules of this [RelativeLayout.LayoutParams]
 */
internal fun RelativeLayout.LayoutParams.clearParentAlignmentRules() {
    // removeRule exists only from API 17; older versions clear a rule by setting it to 0, and
    // START and END are left out there because those constants also start at API 17.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
        removeRule(RelativeLayout.ALIGN_PARENT_TOP)
        removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
        removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        removeRule(RelativeLayout.ALIGN_PARENT_START)
        removeRule(RelativeLayout.ALIGN_PARENT_END)
    } else {
        addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
        addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
        addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0)
    }
}
