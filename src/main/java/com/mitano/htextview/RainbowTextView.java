package com.mitano.htextview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text is painted with a rainbow gradient that keeps moving across it.
 */
public class RainbowTextView extends AppCompatTextView {

    private static final int[] COLORS = {
            Color.RED, Color.rgb(0xFF, 0x7F, 0x00), Color.YELLOW, Color.GREEN,
            Color.BLUE, Color.rgb(0x4B, 0x00, 0x82), Color.rgb(0x94, 0x00, 0xD3), Color.RED
    };
    private static final long FRAME_DELAY_MS = 40;
    /**
     * Pixels the gradient moves per frame.
     */
    private static final float STEP_PX = 8f;

    private final Matrix matrix = new Matrix();
    private LinearGradient gradient;
    private float translate = 0f;

    public RainbowTextView(Context context) {
        super(context);
    }

    public RainbowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RainbowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0) {
            gradient = new LinearGradient(0, 0, w, 0, COLORS, null, Shader.TileMode.MIRROR);
            getPaint().setShader(gradient);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (gradient != null) {
            translate = (translate + STEP_PX) % (getWidth() * 2f);
            matrix.setTranslate(translate, 0);
            gradient.setLocalMatrix(matrix);
            // The next frame is asked for only after a real draw, so a hidden view stops moving.
            postInvalidateDelayed(FRAME_DELAY_MS);
        }
        super.onDraw(canvas);
    }
}
