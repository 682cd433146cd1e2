// Stand-in for SimpleRatingBar (com.github.ome450901:SimpleRatingBar), not served here: only the members this app calls.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A plain five-star bar: filled stars up to the rating, empty ones after. A touch sets the rating
 * to the star under the finger (the bar is split into five equal parts); a touch listener set by
 * the app replaces this when it consumes the event.
 */
public class ScaleRatingBar extends View {

    private static final int NUM_STARS = 5;

    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rating;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        filledPaint.setColor(Color.rgb(255, 193, 7));
        filledPaint.setTextSize(28 * density);
        filledPaint.setTextAlign(Paint.Align.CENTER);
        emptyPaint.setColor(Color.LTGRAY);
        emptyPaint.setTextSize(28 * density);
        emptyPaint.setTextAlign(Paint.Align.CENTER);
        setClickable(true);
    }

    /** Sets the rating, clamped to 0..5. */
    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(NUM_STARS, rating));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.round(filledPaint.getTextSize() * NUM_STARS * 1.2f) + getPaddingLeft() + getPaddingRight();
        int height = Math.round(filledPaint.getTextSize() * 1.4f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() <= 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            int star = (int) (event.getX() / getWidth() * NUM_STARS) + 1;
            setRating(Math.max(1, Math.min(NUM_STARS, star)));
            if (event.getAction() == MotionEvent.ACTION_UP) {
                performClick();
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float cell = width / NUM_STARS;
        float baseline = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f
                - (filledPaint.descent() + filledPaint.ascent()) / 2f;
        for (int i = 0; i < NUM_STARS; i++) {
            float x = getPaddingLeft() + cell * i + cell / 2f;
            boolean filled = i + 0.5f <= rating;
            canvas.drawText(filled ? "\u2605" : "\u2606", x, baseline, filled ? filledPaint : emptyPaint);
        }
    }
}
