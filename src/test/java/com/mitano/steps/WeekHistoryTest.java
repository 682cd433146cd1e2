/*
 * Checks the week history screen (HistoryStepsOutdoorActivity) that the home tiles open. The
 * walking, running and outdoor tiles each land on their own ViewPager tab (0, 1 and 2). Each
 * page's list holds per-day totals, newest first, read once the page's adapter is set. Other cases
 * covered: the steps cap from MAX_STEP_POINTS, the no-data view for an empty week, the cycling
 * page for another user, and leaving the screen while its requests are still pending.
 */
package com.mitano.steps;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mitano.R;
import com.mitano.historystepsoutdoor.HistoryStepsOutdoorActivity;
import com.mitano.historystepsoutdoor.fragment.HistoryBonusFragment;
import com.mitano.historystepsoutdoor.fragment.HistoryCyclingFragment;
import com.mitano.historystepsoutdoor.fragment.HistoryInvalidFragment;
import com.mitano.historystepsoutdoor.fragment.HistoryOutdoorFragment;
import com.mitano.historystepsoutdoor.fragment.HistoryRunningFragment;
import com.mitano.historystepsoutdoor.fragment.HistoryStepsFragment;
import com.mitano.utils.SharedData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

/** The home tiles open the week history on their tab; per-day totals, newest first. */
public class WeekHistoryTest extends StepsTestBase {

    /**
     * A cap of 30000 sits above every total the first test expects (the highest is 8,200), so no
     * row there is clipped.
     */
    @Before
    public void leagueSettings() {
        // Stored by the launch's league call.
        SharedData.saveInt(RuntimeEnvironment.getApplication(), "MAX_STEP_POINTS", 30000);
    }

    /**
     * Formats the date as history rows show it: two-digit day, English short month, four-digit
     * year.
     */
    private static String day(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH));
    }

    /** "date amount" of each row of the page's list, top first, once the page has filled its list. */
    private static List<String> rows(HistoryStepsOutdoorActivity screen, Class<? extends Fragment> type) throws InterruptedException {
        // page finds the fragment of the given type in the screen's pager, so any tab can be read,
        // not only the current one.
        RecyclerView list = page(screen, type).findViewById(R.id.history_recycler_view);
        // The adapter is only attached once the page's request has answered; reading rows earlier
        // would return an empty list.
        waitUntil(() -> list.getAdapter() != null);
        return rows(list, R.id.history_date, R.id.history_steps);
    }

    private static int tab(HistoryStepsOutdoorActivity screen) {
        // The pager's current item is the tab the tile asked for.
        return ((ViewPager) screen.findViewById(R.id.challenge_view_pager)).getCurrentItem();
    }

    @Test
    public void homeTilesOpenTheirTabWithDailyTotalsNewestFirst() throws Exception {
        signIn("10", "1");
        // An upload of 700 steps today joins the 1500 already stored.
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        // Start and end are both now, so the 700 steps fall on today and add to the 1500 already
        // stored: 2,200.
        post("users1/newaddStepsCount", "{\"userid\":\"10\",\"stepscount\":\"700\",\"starttime\":\"" + now
                + "\",\"endtime\":\"" + now + "\"}");

        HistoryStepsOutdoorActivity walking = fromHome(R.id.step_points_click);
        assertEquals(0, tab(walking));
        // Days with no walking steps (two days ago here) have no row at all.
        assertEquals(List.of(day(0) + " 2,200", day(1) + " 8,200", day(3) + " 6,400"), rows(walking, HistoryStepsFragment.class));
        // Bonus points have their own page with their own dates, kept apart from the step totals.
        assertEquals(List.of(day(1) + " 500", day(4) + " 1,500"), rows(walking, HistoryBonusFragment.class));

        HistoryStepsOutdoorActivity running = fromHome(R.id.activity_layout);
        assertEquals(1, tab(running));
        assertEquals(List.of(day(1) + " 1,200", day(3) + " 600"), rows(running, HistoryRunningFragment.class));

        HistoryStepsOutdoorActivity street = fromHome(R.id.outdoor_points_click);
        assertEquals(2, tab(street));
        assertEquals(List.of(day(1) + " 410", day(2) + " 640"), rows(street, HistoryOutdoorFragment.class));

        // Asha cycled only yesterday; the Cycling tab shows her cycling steps, not her walking.
        signIn("1", "1");
        // Unlike the other pages, the cycling page lists days with 0 too, here today and two days
        // ago.
        assertEquals(List.of(day(0) + " 0", day(1) + " 1,200", day(2) + " 0"),
                rows(fromHome(R.id.activity_layout), HistoryCyclingFragment.class));
    }

    @Test
    public void stepsAreCappedAndAWeekWithoutWalksShowsNoHistory() throws Exception {
        signIn("12", "0");
        // Set after sign-in so this lower cap applies; the steps page then shows 3,000 for a day
        // over the cap.
        SharedData.saveInt(RuntimeEnvironment.getApplication(), "MAX_STEP_POINTS", 3000);
        // Opened from the outdoor tile, yet the steps page is read too: the pager holds every page
        // whatever the starting tab.
        HistoryStepsOutdoorActivity screen = fromHome(R.id.outdoor_points_click);
        assertEquals(List.of(day(1) + " 3,000"), rows(screen, HistoryStepsFragment.class));
        View noHistory = page(screen, HistoryOutdoorFragment.class).findViewById(R.id.no_data_found);
        // The no-data view turns visible only after the empty reply arrives, hence the wait.
        waitUntil(() -> noHistory.getVisibility() == View.VISIBLE);

        signIn("41", "0");
        View noCycling = page(fromHome(R.id.outdoor_points_click), HistoryCyclingFragment.class).findViewById(R.id.no_data_found);
        waitUntil(() -> noCycling.getVisibility() == View.VISIBLE);
    }

    @Test
    public void leavingBeforeTheRequestsFailKeepsTheAppRunning() throws Exception {
        signIn("10", "1");
        // The supplier opens the screen and makes sure the invalid page exists, so its request too
        // is still pending when the screen is left.
        leaveBeforeTheRequestsFail(() -> {
            HistoryStepsOutdoorActivity screen = fromHome(R.id.step_points_click);
            page(screen, HistoryInvalidFragment.class);
            return screen;
        });
    }
}
