/*
 * Tracks one touch gesture at a time: DOWN records the start, MOVE turns the gesture into a drag
 * once it passes the slop, and UP clicks only if no drag happened. Positions use raw screen
 * coordinates, because coordinates relative to the view would shift as the view itself moves.
 */
package com.mitano.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A floating image button the user can drag anywhere inside its parent. A touch that does not
 * move past the touch slop is a click, so the click listener still works.
 */
public class MovableFloatingImageView extends AppCompatImageView {

    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    /**
     * Offset from finger to view at DOWN, so x = raw + offset keeps the same point under the
     * finger. Example: view at 100 and finger at 250 give -150; moving the finger to 300 puts the
     * view at 150.
     */
    private float offsetX;
    private float offsetY;
    /**
     * Reset on each DOWN, and once set it stays true until the gesture ends.
     */
    private boolean moved;

    public MovableFloatingImageView(Context context) {
        this(context, null);
    }

    public MovableFloatingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                offsetX = getX() - downRawX;
                offsetY = getY() - downRawY;
                moved = false;
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!moved && (Math.abs(event.getRawX() - downRawX) > touchSlop
                        || Math.abs(event.getRawY() - downRawY) > touchSlop)) {
                    moved = true;
                    // Clears the pressed look as soon as the gesture turns into a drag.
                    setPressed(false);
                }
                if (moved) {
                    moveTo(event.getRawX() + offsetX, event.getRawY() + offsetY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!moved) {
                    // Fires only when the finger never passed the slop, so a drag never counts as
                    // a click.
                    performClick();
                }
                return true;
            // A cancelled gesture neither clicks nor moves further.
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
        }
        // Actions not handled above fall through to the default handling.
        return super.onTouchEvent(event);
    }

    /**
     * Places the view at (x, y) in its parent, kept fully inside the parent's bounds.
     */
    private void moveTo(float x, float y) {
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            // Clamps into the parent, e.g. parent 1080, view 150 and x 1000 give 930. A parent
            // smaller than the view gives 0.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }
}
