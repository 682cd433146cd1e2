package com.mitano.qrcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * The scanner area: a dark mask with a clear square frame in the middle where a code is to be
 * held. The camera preview would show behind it; here it stays dark (see {@link CodeScanner}).
 */
public class CodeScannerView extends FrameLayout {

    private static final float FRAME_SIZE_RATIO = 0.75f;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private final Path maskPath = new Path();
    private boolean previewActive = false;
    private boolean flashShown = false;

    public CodeScannerView(Context context) {
        this(context, null);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
        maskPaint.setColor(Color.argb(0x77, 0, 0, 0));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics()));
    }

    /**
     * Set by {@link CodeScanner#startPreview()}.
     */
    void setPreviewActive(boolean previewActive) {
        this.previewActive = previewActive;
        invalidate();
    }

    /**
     * Set by {@link CodeScanner#setFlashEnabled(boolean)}; the frame turns yellow while the flash
     * is meant to be on.
     */
    void setFlashShown(boolean flashShown) {
        this.flashShown = flashShown;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float size = Math.min(w, h) * FRAME_SIZE_RATIO;
        float left = (w - size) / 2f;
        float top = (h - size) / 2f;
        frame.set(left, top, left + size, top + size);
        maskPath.reset();
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, w, h, Path.Direction.CW);
        maskPath.addRect(frame, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        canvas.drawPath(maskPath, maskPaint);
        framePaint.setColor(flashShown ? Color.YELLOW : (previewActive ? Color.WHITE : Color.GRAY));
        canvas.drawRect(frame, framePaint);
    }
}
