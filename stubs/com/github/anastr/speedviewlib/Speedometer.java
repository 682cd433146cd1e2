// Stand-in for SpeedView (com.github.anastr:speedviewlib 1.5.x), not served here: only the members this app calls.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.anastr.speedviewlib.components.Indicators.Indicator;

/**
 * A plain gauge: a half-circle arc with a needle at the given percentage (0 on the left, 100 on
 * the right) and the percentage written below it. The needle jumps to its value; the move
 * duration is kept but not animated.
 */
public class Speedometer extends View {

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    private float percentSpeed;
    private long moveDuration;
    private Indicator.Indicators indicator = Indicator.Indicators.NormalSmallIndicator;
    private boolean withTremble = true;

    public Speedometer(Context context) {
        this(context, null);
    }

    public Speedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(8 * density);
        arcPaint.setColor(Color.LTGRAY);
        needlePaint.setStrokeWidth(3 * density);
        needlePaint.setColor(Color.RED);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    /** Moves the needle to {@code percent} (clamped to 0..100). */
    public void speedPercentTo(int percent, long moveDuration) {
        this.percentSpeed = Math.max(0, Math.min(100, percent));
        this.moveDuration = moveDuration;
        invalidate();
    }

    /** The percentage the needle shows. */
    public float getPercentSpeed() {
        return percentSpeed;
    }

    public void setIndicator(Indicator.Indicators indicator) {
        this.indicator = indicator;
        invalidate();
    }

    public void setWithTremble(boolean withTremble) {
        this.withTremble = withTremble;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float stroke = arcPaint.getStrokeWidth();
        float radius = Math.max(1, Math.min(width / 2f, height - textPaint.getTextSize() * 1.5f) - stroke);
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + stroke + radius;
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(arcBounds, 180, 180, false, arcPaint);
        double angle = Math.toRadians(180 + 180 * percentSpeed / 100f);
        float needle = radius * 0.85f;
        canvas.drawLine(cx, cy, cx + (float) (needle * Math.cos(angle)), cy + (float) (needle * Math.sin(angle)), needlePaint);
        canvas.drawText(Math.round(percentSpeed) + "%", cx, cy + textPaint.getTextSize() * 1.2f, textPaint);
    }
}
