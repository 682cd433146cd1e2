// Stand-in for CompactCalendarView (com.github.sundeepk:compact-calendar-view 3.0.0, pre-AndroidX), replaced here: only the members this app calls.
package com.github.sundeepk.compactcalendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;

/**
 * A plain month calendar: a row of weekday initials and a 7-column grid of the month's days
 * (weeks start on Monday), starting at the current month. A tap on a day calls onDayClick with
 * that day at local midnight; a horizontal swipe, {@link #scrollLeft()} or {@link #scrollRight()}
 * moves to the previous or next month and calls onMonthScroll with its first day.
 */
public class CompactCalendarView extends View {

    private static final int ROWS = 7;

    private final Calendar month = Calendar.getInstance();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint headerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private CompactCalendarViewListener listener;

    public CompactCalendarView(Context context) {
        this(context, null);
    }

    public CompactCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        toFirstDay(month);
        float density = context.getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        headerPaint.set(textPaint);
        headerPaint.setFakeBoldText(true);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Date day = dayAt(e.getX(), e.getY());
                if (day != null && listener != null) {
                    listener.onDayClick(day);
                }
                return day != null;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                if (velocityX < 0) {
                    scrollRight();
                } else {
                    scrollLeft();
                }
                return true;
            }
        });
    }

    public void setListener(CompactCalendarViewListener listener) {
        this.listener = listener;
    }

    /** Shows the previous month. */
    public void scrollLeft() {
        moveMonth(-1);
    }

    /** Shows the next month. */
    public void scrollRight() {
        moveMonth(1);
    }

    /** The first day of the shown month, at local midnight. */
    public Date getFirstDayOfCurrentMonth() {
        return month.getTime();
    }

    private void moveMonth(int months) {
        month.add(Calendar.MONTH, months);
        toFirstDay(month);
        invalidate();
        if (listener != null) {
            listener.onMonthScroll(getFirstDayOfCurrentMonth());
        }
    }

    private static void toFirstDay(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /** Grid column (0 = Monday) of the month's first day. */
    private int firstColumn() {
        return (month.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    /** The day drawn at (x, y), or null when no day is there. */
    private Date dayAt(float x, float y) {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        int col = (int) (x / (getWidth() / 7f));
        int row = (int) (y / (getHeight() / (float) ROWS));
        if (row < 1 || col < 0 || col > 6) {
            return null;
        }
        int day = (row - 1) * 7 + col - firstColumn() + 1;
        if (day < 1 || day > month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return null;
        }
        Calendar clicked = (Calendar) month.clone();
        clicked.set(Calendar.DAY_OF_MONTH, day);
        return clicked.getTime();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / (float) ROWS;
        float offset = -(textPaint.descent() + textPaint.ascent()) / 2f;
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        for (int col = 0; col < 7; col++) {
            String name = weekdays[(col + 1) % 7 + 1];
            canvas.drawText(name.isEmpty() ? "" : name.substring(0, 1), cellW * col + cellW / 2f, cellH / 2f + offset, headerPaint);
        }
        int first = firstColumn();
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            int index = first + day - 1;
            int row = 1 + index / 7;
            int col = index % 7;
            canvas.drawText(String.valueOf(day), cellW * col + cellW / 2f, cellH * row + cellH / 2f + offset, textPaint);
        }
    }

    /** Told of taps on days and of month changes. */
    public interface CompactCalendarViewListener {
        void onDayClick(Date dateClicked);

        void onMonthScroll(Date firstDayOfNewMonth);
    }
}
