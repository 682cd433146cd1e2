package com.mitano.bmiweight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Horizontal number picker for the weight in kg: the selected value in the middle, its neighbours
 * to either side. Dragging left raises the value one step per slot width, dragging right lowers
 * it; a tap on the left or right part steps once. Values run from {@link #DEFAULT_MIN} to
 * {@link #DEFAULT_MAX} and start at {@link #DEFAULT_VALUE}.
 */
public class NumberPicker extends View {

    /**
     * Told about every change the user makes (not about setValue).
     */
    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    public static final int DEFAULT_MIN = 20;
    public static final int DEFAULT_MAX = 200;
    public static final int DEFAULT_VALUE = 40;
    /**
     * Values drawn on each side of the selected one.
     */
    private static final int SIDE_COUNT = 2;

    private final int minValue = DEFAULT_MIN;
    private final int maxValue = DEFAULT_MAX;
    private int value = DEFAULT_VALUE;
    private boolean wrapSelectorWheel = false;
    private OnValueChangeListener onValueChangeListener;

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;

    private float downX;
    private float dragStartX;
    private boolean dragging;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(Color.BLACK);
        selectedPaint.setTextSize(sp(26));
        otherPaint.setTextAlign(Paint.Align.CENTER);
        otherPaint.setColor(Color.GRAY);
        otherPaint.setTextSize(sp(18));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public int getValue() {
        return value;
    }

    /**
     * Selects value (kept within the range) without telling the listener.
     */
    public void setValue(int value) {
        this.value = Math.max(minValue, Math.min(maxValue, value));
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        selectedPaint.setTypeface(typeface);
        otherPaint.setTypeface(typeface);
        invalidate();
    }

    /**
     * true lets the value go round from the maximum to the minimum and back.
     */
    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        this.wrapSelectorWheel = wrapSelectorWheel;
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.onValueChangeListener = listener;
    }

    /**
     * The value steps away from current, wrapped or clamped; Integer.MIN_VALUE when it falls
     * outside the range without wrapping.
     */
    private int valueAt(int current, int steps) {
        int candidate = current + steps;
        if (candidate >= minValue && candidate <= maxValue) {
            return candidate;
        }
        if (!wrapSelectorWheel) {
            return Integer.MIN_VALUE;
        }
        int range = maxValue - minValue + 1;
        return minValue + (((candidate - minValue) % range) + range) % range;
    }

    private void step(int steps) {
        int next = valueAt(value, steps);
        if (next == Integer.MIN_VALUE) {
            next = steps > 0 ? maxValue : minValue;
        }
        if (next != value) {
            int old = value;
            value = next;
            invalidate();
            if (onValueChangeListener != null) {
                onValueChangeListener.onValueChange(this, old, next);
            }
        }
    }

    private float slotWidth() {
        return Math.max(1f, getWidth() / (float) (SIDE_COUNT * 2 + 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight = (int) (selectedPaint.getTextSize() * 2 + getPaddingTop() + getPaddingBottom());
        // Each slot is wide enough for a three-digit value in the large size.
        int desiredWidth = (int) (selectedPaint.getTextSize() * 2.5f * (SIDE_COUNT * 2 + 1)
                + getPaddingLeft() + getPaddingRight());
        int width = resolveSize(Math.max(desiredWidth, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(desiredHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = slotWidth();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        for (int i = -SIDE_COUNT; i <= SIDE_COUNT; i++) {
            int shown = valueAt(value, i);
            if (shown == Integer.MIN_VALUE) {
                continue;
            }
            Paint paint = i == 0 ? selectedPaint : otherPaint;
            float baseline = centerY - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(String.valueOf(shown), centerX + i * slot, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                dragStartX = downX;
                dragging = false;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking the horizontal drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    float slot = slotWidth();
                    int steps = (int) ((dragStartX - event.getX()) / slot);
                    if (steps != 0) {
                        step(steps);
                        dragStartX -= steps * slot;
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // A tap on either side of the selected value steps towards that side.
                    float half = slotWidth() / 2f;
                    float centerX = getWidth() / 2f;
                    if (event.getX() < centerX - half) {
                        step(-1);
                    } else if (event.getX() > centerX + half) {
                        step(1);
                    }
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
