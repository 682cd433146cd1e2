// Stand-in for Auto Image Slider (com.github.smarteist:autoimageslider), not served here: only the members this app calls.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.draw.controller.DrawController;

/**
 * A plain image slider: a ViewPager showing the adapter's slides, with a row of dots at the bottom
 * (the current page's dot in the selected colour). A tap on a dot calls the indicator click
 * listener. With auto-cycle on and started, it moves to the next page (wrapping round) every
 * scroll time; direction 1 moves backwards, any other value forwards.
 */
public class SliderView extends FrameLayout {

    private final ViewPager pager;
    private final Dots dots;
    private SliderViewAdapter<?> adapter;
    private DrawController.ClickListener indicatorClickListener;
    private IndicatorAnimations indicatorAnimation = IndicatorAnimations.THIN_WORM;
    private SliderAnimations sliderAnimation = SliderAnimations.SIMPLETRANSFORMATION;
    private int autoCycleDirection;
    private int scrollTimeInSec = 2;
    private boolean autoCycle;
    private boolean cycling;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dots.invalidate();
        }
    };

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                // Direction 1 steps back by adding count - 1, so with 4 slides page 0 goes to 3.
                // The library also has a back-and-forth direction, 2, which this stub treats as
                // forward wrapping.
                int step = autoCycleDirection == 1 ? count - 1 : 1;
                pager.setCurrentItem((pager.getCurrentItem() + step) % count, true);
            }
            scheduleCycle();
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new Dots(context);
        int height = Math.round(20 * context.getResources().getDisplayMetrics().density);
        addView(dots, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                dots.invalidate();
            }
        });
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        pager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        dots.invalidate();
    }

    public void setIndicatorAnimation(IndicatorAnimations animation) {
        // Only stored here. The library changes how its indicator animates between dots, but this
        // stub's dots just recolour the current dot.
        this.indicatorAnimation = animation;
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        // Only stored here. The library applies the matching page transformer, but pages in this
        // stub slide with the ViewPager's default motion.
        this.sliderAnimation = animation;
    }

    public void setAutoCycleDirection(int direction) {
        this.autoCycleDirection = direction;
    }

    public void setIndicatorSelectedColor(int color) {
        dots.selectedPaint.setColor(color);
        dots.invalidate();
    }

    public void setIndicatorUnselectedColor(int color) {
        dots.unselectedPaint.setColor(color);
        dots.invalidate();
    }

    public void setScrollTimeInSec(int seconds) {
        this.scrollTimeInSec = seconds;
    }

    /** Turning auto-cycle off also stops a running cycle. */
    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
        if (!autoCycle) {
            stopCycle();
        }
    }

    /** Starts moving through the pages, when auto-cycle is on. */
    public void startAutoCycle() {
        if (autoCycle) {
            cycling = true;
            scheduleCycle();
        }
    }

    public void setOnIndicatorClickListener(DrawController.ClickListener listener) {
        this.indicatorClickListener = listener;
    }

    public void setCurrentPagePosition(int position) {
        pager.setCurrentItem(position, true);
    }

    private void scheduleCycle() {
        removeCallbacks(cycle);
        if (cycling && autoCycle && isAttachedToWindow()) {
            postDelayed(cycle, Math.max(1, scrollTimeInSec) * 1000L);
        }
    }

    private void stopCycle() {
        cycling = false;
        removeCallbacks(cycle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    /** The row of page dots. */
    private final class Dots extends View {
        final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float radius;

        Dots(Context context) {
            super(context);
            radius = 3 * context.getResources().getDisplayMetrics().density;
            selectedPaint.setColor(Color.WHITE);
            unselectedPaint.setColor(Color.GRAY);
        }

        private int count() {
            return adapter == null ? 0 : adapter.getCount();
        }

        private float firstX() {
            return getWidth() / 2f - (count() - 1) * radius * 2;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int count = count();
            float x = firstX();
            for (int i = 0; i < count; i++) {
                canvas.drawCircle(x + i * radius * 4, getHeight() / 2f, radius,
                        i == pager.getCurrentItem() ? selectedPaint : unselectedPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int count = count();
            if (count == 0 || indicatorClickListener == null) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int index = Math.round((event.getX() - firstX()) / (radius * 4));
                if (index >= 0 && index < count) {
                    indicatorClickListener.onIndicatorClicked(index);
                }
            }
            return true;
        }
    }
}
