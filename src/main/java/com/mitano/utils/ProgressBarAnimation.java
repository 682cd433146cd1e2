package com.mitano.utils;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.github.lzyzsd.circleprogress.ArcProgress;

/**
 * Animates an ArcProgress from one value to another; the caller sets the duration and starts it
 * on the bar with startAnimation.
 */
public class ProgressBarAnimation extends Animation {

    private final ArcProgress progressBar;
    private final float from;
    private final float to;

    public ProgressBarAnimation(ArcProgress progressBar, float from, float to) {
        super();
        this.progressBar = progressBar;
        this.from = from;
        this.to = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        float value = from + (to - from) * interpolatedTime;
        progressBar.setProgress((int) value);
    }
}
