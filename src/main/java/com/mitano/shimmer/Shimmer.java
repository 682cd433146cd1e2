package com.mitano.shimmer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Sweeps a band of light over a {@link ShimmerTextView} from left to right, again and again, until
 * the next start.
 */
public class Shimmer {

    private static final long DURATION_MS = 1500;
    private static final long START_DELAY_MS = 500;

    private ValueAnimator animator;

    /**
     * Starts the sweep on view; when the view has no size yet it starts once the view is laid out.
     */
    public void start(final ShimmerTextView view) {
        cancel();
        if (view.getWidth() == 0) {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (right - left > 0) {
                        v.removeOnLayoutChangeListener(this);
                        start(view);
                    }
                }
            });
            return;
        }
        animator = ValueAnimator.ofFloat(0f, view.getWidth() + view.getWidth() / 3f);
        animator.setDuration(DURATION_MS);
        animator.setStartDelay(START_DELAY_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> view.setGradientX((float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setShimmering(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setShimmering(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                view.setShimmering(false);
            }
        });
        animator.start();
    }

    /**
     * Stops a running sweep; the text shows its own colour again.
     */
    private void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
