// Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview), not served here: only the members this app calls.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/**
 * Shrinks items as they move away from the centre: full size at the centre, the minimum scale
 * one item width (or more) away.
 */
public class ScaleTransformer {

    private final float minScale;

    private ScaleTransformer(float minScale) {
        this.minScale = minScale;
    }

    /**
     * @param position the item's distance from the centre in item widths (0 = centred)
     */
    public void transformItem(View item, float position) {
        float closeness = 1f - Math.min(1f, Math.abs(position));
        float scale = minScale + (1f - minScale) * closeness;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private float minScale = 0.8f;

        public Builder setMinScale(float minScale) {
            this.minScale = minScale;
            return this;
        }

        public ScaleTransformer build() {
            return new ScaleTransformer(minScale);
        }
    }
}
