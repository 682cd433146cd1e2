/*
 * Checks the home screen's week chart of Google Fit steps for a signed-in user marked as
 * Google-connected. Opening MainNewActivity starts WeekGoogleFitSyncService. The test runs that
 * service itself, then waits for the chart to hold seven bars, from six days ago through today.
 * Each bar must show the English short day name and that day's steps. The y-axis must list five
 * values, from the week's highest total down to 0.
 */
package com.mitano.steps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.services.WeekGoogleFitSyncService;
import com.mitano.utils.SharedData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.ithebk.barchart.BarChart;

/** The home screen shows the week of Google Fit steps that WeekGoogleFitSyncService posts. */
public class WeekChartTest extends StepsTestBase {

    @Test
    public void homeChartShowsTheWeeksFitSteps() throws Exception {
        signIn("10", "1");
        SharedData.saveBool(RuntimeEnvironment.getApplication(), "IS_GOOGLE_CONNECT", true);
        // Read as days-ago/steps pairs, as the expected bars bear out: 5 days ago 800, 2 days ago
        // 3400, today 1200, and every other day 0.
        fitDays(5, 800, 2, 3400, 0, 1200);
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();

        // The system runs the service that home started.
        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The activity only asks for the service; nothing runs it until the next line builds it
        // from that same intent and delivers a start command.
        assertEquals(WeekGoogleFitSyncService.class.getName(), sync.getComponent().getClassName());
        Robolectric.buildService(WeekGoogleFitSyncService.class, sync).create().startCommand(0, 1);

        BarChart chart = home.findViewById(R.id.bar_chart_vertical);
        // The service posts its results asynchronously, so the bars only appear some time after
        // startCommand returns.
        waitUntil(() -> chart.getChildCount() == 7);
        List<String> bars = new ArrayList<>();
        List<String> expected = new ArrayList<>();
        String[] steps = {"0", "800", "0", "0", "3,400", "0", "1,200"};
        for (int i = 0; i < 7; i++) {
            ViewGroup bar = (ViewGroup) chart.getChildAt(i);
            // Child 2 of each bar holds the day name and child 0 the step label, giving strings
            // like "Mon 800".
            bars.add(((TextView) bar.getChildAt(2)).getText() + " " + ((TextView) bar.getChildAt(0)).getText());
            // Index i is 6 - i days ago: i = 0 is six days ago and i = 6 is today, matching the
            // steps array above.
            expected.add(LocalDate.now().minusDays(6 - i).format(DateTimeFormatter.ofPattern("EEE", Locale.ENGLISH)) + " " + steps[i]);
        }
        assertEquals(expected, bars);
        // The top value is the week's maximum, 3400, and each row below drops by 3400 / 4 = 850.
        assertEquals(List.of("3,400", "2,550", "1,700", "850", "0"), rows((RecyclerView) home.findViewById(R.id.y_axes_recycler)));
    }
}
