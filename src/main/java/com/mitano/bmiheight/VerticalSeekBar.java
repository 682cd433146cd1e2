package com.mitano.bmiheight;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A SeekBar drawn and dragged vertically: 0 at the bottom, max at the top. The listener gets
 * onStartTrackingTouch, onProgressChanged while dragging, and onStopTrackingTouch.
 */
public class VerticalSeekBar extends AppCompatSeekBar {

    private SeekBar.OnSeekBarChangeListener changeListener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        changeListener = listener;
        super.setOnSeekBarChangeListener(listener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The bar is laid out horizontally inside a rotated canvas, so width and height swap.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Moves the thumb to the new position in the rotated frame.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                if (changeListener != null) {
                    changeListener.onStartTrackingTouch(this);
                }
                setProgress(progressAt(event.getY()));
                break;
            case MotionEvent.ACTION_MOVE:
                setProgress(progressAt(event.getY()));
                break;
            case MotionEvent.ACTION_UP:
                setProgress(progressAt(event.getY()));
                setPressed(false);
                if (changeListener != null) {
                    changeListener.onStopTrackingTouch(this);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (changeListener != null) {
                    changeListener.onStopTrackingTouch(this);
                }
                break;
        }
        return true;
    }

    /**
     * The progress for a touch at y: max at the top padding edge, 0 at the bottom one.
     */
    private int progressAt(float y) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            return getProgress();
        }
        float offset = Math.min(Math.max(y - getPaddingTop(), 0), height);
        return getMax() - Math.round(getMax() * offset / height);
    }
}
