// Stand-in for ScratchCardLayout (in.codeshuffle.scratchcardlayout), not served here: only the members this app calls.
package in.codeshuffle.scratchcardlayout.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import in.codeshuffle.scratchcardlayout.listener.ScratchListener;

import java.util.Arrays;

/**
 * A frame whose children are covered by the scratch drawable. Dragging a finger over it (while
 * scratching is enabled) uncovers a stroke of the given width. The uncovered share is tracked on a
 * 20 x 20 grid; once it reaches the reveal percentage the whole cover goes and the listener's
 * onScratchComplete is called (once until the next reset).
 */
public class ScratchCardLayout extends FrameLayout {

    private static final int GRID = 20;

    private final Path scratched = new Path();
    private final boolean[] cells = new boolean[GRID * GRID];
    private Drawable scratchDrawable = new ColorDrawable(Color.LTGRAY);
    private ScratchListener listener;
    private float scratchWidth;
    private int revealFullAtPercent = 100;
    private boolean scratchEnabled = true;
    private boolean started;
    private boolean revealed;
    private float lastX;
    private float lastY;

    public ScratchCardLayout(Context context) {
        this(context, null);
    }

    public ScratchCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        scratchWidth = 40 * context.getResources().getDisplayMetrics().density;
    }

    public void setScratchDrawable(Drawable drawable) {
        this.scratchDrawable = drawable;
        invalidate();
    }

    public void setScratchListener(ScratchListener listener) {
        this.listener = listener;
    }

    /** Width of the uncovered stroke, in pixels. */
    public void setScratchWidthDip(float width) {
        this.scratchWidth = width;
    }

    public void setRevealFullAtPercent(int percent) {
        this.revealFullAtPercent = percent;
    }

    public void setScratchEnabled(boolean enabled) {
        this.scratchEnabled = enabled;
    }

    /** Covers the card again. */
    public void resetScratch() {
        scratched.reset();
        Arrays.fill(cells, false);
        started = false;
        revealed = false;
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return scratchEnabled && !revealed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scratchEnabled || revealed || getWidth() <= 0 || getHeight() <= 0) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!started) {
                    started = true;
                    if (listener != null) {
                        listener.onScratchStarted();
                    }
                }
                markLine(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                markLine(lastX, lastY, x, y);
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        int percent = scratchedPercent();
        if (listener != null) {
            listener.onScratchProgress(this, percent);
        }
        if (percent >= revealFullAtPercent) {
            revealed = true;
            if (listener != null) {
                listener.onScratchComplete();
            }
        }
        invalidate();
        return true;
    }

    /** Uncovers a stroke of the scratch width from (x0, y0) to (x1, y1). */
    private void markLine(float x0, float y0, float x1, float y1) {
        float radius = scratchWidth / 2f;
        float length = (float) Math.hypot(x1 - x0, y1 - y0);
        int steps = Math.max(1, (int) Math.ceil(length / Math.max(1f, radius / 2f)));
        for (int s = 0; s <= steps; s++) {
            float cx = x0 + (x1 - x0) * s / steps;
            float cy = y0 + (y1 - y0) * s / steps;
            scratched.addCircle(cx, cy, radius, Path.Direction.CW);
            float cellW = getWidth() / (float) GRID;
            float cellH = getHeight() / (float) GRID;
            for (int row = 0; row < GRID; row++) {
                for (int col = 0; col < GRID; col++) {
                    float mx = (col + 0.5f) * cellW;
                    float my = (row + 0.5f) * cellH;
                    if (Math.hypot(mx - cx, my - cy) <= radius) {
                        cells[row * GRID + col] = true;
                    }
                }
            }
        }
    }

    private int scratchedPercent() {
        int count = 0;
        for (boolean cell : cells) {
            if (cell) {
                count++;
            }
        }
        return count * 100 / cells.length;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (revealed || scratchDrawable == null) {
            return;
        }
        int save = canvas.save();
        if (Build.VERSION.SDK_INT >= 26) {
            canvas.clipOutPath(scratched);
        } else {
            canvas.clipPath(scratched, Region.Op.DIFFERENCE);
        }
        scratchDrawable.setBounds(0, 0, getWidth(), getHeight());
        scratchDrawable.draw(canvas);
        canvas.restoreToCount(save);
    }
}
