package com.mitano.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView over which a band of light (the reflection colour) can sweep. {@link Shimmer} moves
 * the band by setting {@link #setGradientX(float)}; without a running Shimmer it is a plain
 * TextView.
 */
public class ShimmerTextView extends AppCompatTextView {

    private int reflectionColor = Color.WHITE;
    private boolean shimmering = false;
    private float gradientX = 0f;
    private LinearGradient gradient;
    private final Matrix matrix = new Matrix();

    public ShimmerTextView(Context context) {
        super(context);
    }

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setReflectionColor(int reflectionColor) {
        this.reflectionColor = reflectionColor;
        gradient = null;
        invalidate();
    }

    void setShimmering(boolean shimmering) {
        this.shimmering = shimmering;
        if (!shimmering) {
            getPaint().setShader(null);
        }
        invalidate();
    }

    /**
     * Position of the band's centre, from 0 (left edge) to the view width (right edge).
     */
    void setGradientX(float gradientX) {
        this.gradientX = gradientX;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        gradient = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shimmering && getWidth() > 0) {
            if (gradient == null) {
                int textColor = getCurrentTextColor();
                // The band is a third of the width wide; outside it the text keeps its own colour.
                gradient = new LinearGradient(-getWidth() / 3f, 0, 0, 0,
                        new int[]{textColor, reflectionColor, textColor},
                        new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
            }
            matrix.setTranslate(gradientX + getWidth() / 6f, 0);
            gradient.setLocalMatrix(matrix);
            getPaint().setShader(gradient);
        }
        super.onDraw(canvas);
    }
}
