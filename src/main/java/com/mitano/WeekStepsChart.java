/*
 * Builds a seven-day step bar chart and a matching vertical scale. show walks the days from six
 * days ago to today, sums each day's steps from the list and tracks the largest total. It then
 * fills the chart and hands the scale labels to a small adapter.
 */
package com.mitano;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.model.googlefit.WeekGoogleFitData;
import com.mitano.utils.Constant;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import me.ithebk.barchart.BarChart;
import me.ithebk.barchart.BarData;

/**
 * The home screen's weekly chart: one bar per day of the last seven, oldest first, with the steps
 * that WeekGoogleFitSyncService read for that day (0 for a day it left out), and the step scale
 * beside it, top first.
 */
class WeekStepsChart {

    /**
     * The number of scale labels, from max down to 0. It is also the number of equal slices the
     * scale's height is cut into.
     */
    private static final int SCALE_LINES = 5;

    private WeekStepsChart() {
    }

    static void show(BarChart chart, RecyclerView scale, List<WeekGoogleFitData> week) {
        // Locale.ENGLISH keeps digits and day names fixed. A day matches only when getDate returns
        // the same yyyy-MM-dd text.
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat titleFormat = new SimpleDateFormat("EEE", Locale.ENGLISH);
        Calendar day = Calendar.getInstance();
        // Starts six days back so that the seventh pass lands on today.
        day.add(Calendar.DAY_OF_MONTH, -6);
        List<String> titles = new ArrayList<>();
        List<Integer> steps = new ArrayList<>();
        int max = 0;
        for (int i = 0; i < 7; i++) {
            String date = dayFormat.format(day.getTime());
            int daySteps = 0;
            if (week != null) {
                for (WeekGoogleFitData data : week) {
                    // Entries with the same date add up, for example 300 and 200 give 500. Entries
                    // with null steps are skipped.
                    if (date.equals(data.getDate()) && data.getStepsount() != null) {
                        daySteps += data.getStepsount();
                    }
                }
            }
            titles.add(titleFormat.format(day.getTime()));
            steps.add(daySteps);
            max = Math.max(max, daySteps);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        chart.clearAll();
        // max is 0 when no day has steps, and that 0 is passed on as the bar maximum.
        chart.setBarMaxValue(max);
        for (int i = 0; i < 7; i++) {
            chart.addBar(new BarData(titles.get(i), steps.get(i), Constant.getFormatedAmount(steps.get(i))));
        }
        List<String> lines = new ArrayList<>();
        for (int i = SCALE_LINES - 1; i >= 0; i--) {
            // Integer steps of max: with max 1000 the labels are 1000, 750, 500, 250 and 0.
            lines.add(Constant.getFormatedAmount(max * i / (SCALE_LINES - 1)));
        }
        scale.setLayoutManager(new LinearLayoutManager(scale.getContext()));
        scale.setAdapter(new ScaleAdapter(lines));
    }

    private static class ScaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> lines;

        ScaleAdapter(List<String> lines) {
            this.lines = lines;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView line = new TextView(parent.getContext());
            line.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    parent.getLayoutParams().height / SCALE_LINES));
            return new RecyclerView.ViewHolder(line) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(lines.get(position));
        }

        @Override
        public int getItemCount() {
            return lines.size();
        }
    }
}
