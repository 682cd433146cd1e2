package com.mitano.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Locale;

/**
 * Counts the time of a walk. Once started it tells its listener the elapsed time as "HH:mm:ss"
 * every second, on the main thread, until stopped.
 */
public class Stopwatch {

    /**
     * Receives the elapsed time, e.g. "00:12:05".
     */
    public interface StopwatchListener {
        void onTick(String time);
    }

    private static final long TICK_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private StopwatchListener listener;
    private long startTime;
    private boolean running = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (listener != null) {
                listener.onTick(format(SystemClock.elapsedRealtime() - startTime));
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public void setListener(StopwatchListener listener) {
        this.listener = listener;
    }

    /**
     * Starts counting from 00:00:00; the first tick comes one second later.
     */
    public void start() {
        handler.removeCallbacks(tick);
        startTime = SystemClock.elapsedRealtime();
        running = true;
        handler.postDelayed(tick, TICK_MS);
    }

    /**
     * Stops the ticks; the listener hears nothing more.
     */
    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    private static String format(long elapsedMs) {
        long totalSeconds = elapsedMs / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
    }
}
