package com.mitano.leaderboard;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.BackendTestBase;
import com.mitano.MapsActivityNew;
import com.mitano.R;
import com.mitano.utils.SharedData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Signs a seeded user in as the log-in screens leave it, and reads the rows of a list. */
public abstract class LeagueTestBase extends BackendTestBase {

    protected static void signIn(String userId, String organisationId) {
        SharedData.saveString(RuntimeEnvironment.getApplication(), "USER_ID", userId);
        SharedData.saveString(RuntimeEnvironment.getApplication(), "ORGANISATION_ID", organisationId);
    }

    /** The old leaderboard, as the old home screen opens it. */
    protected static LeaderboardActivity openOldLeaderboard() throws Exception {
        MapsActivityNew home = Robolectric.buildActivity(MapsActivityNew.class).setup().get();
        home.findViewById(R.id.leader_layout).performClick();
        return open(nextScreen());
    }

    /** The view of the screen's page that the given fragment fills. */
    protected static View page(FragmentActivity screen, Class<? extends Fragment> fragment) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + fragment.getSimpleName());
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The list with the given id once the screen has filled it from the server's reply. */
    protected static RecyclerView filled(View root, int id) throws InterruptedException {
        RecyclerView list = root.findViewById(id);
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    protected static RecyclerView filled(Activity screen, int id) throws InterruptedException {
        return filled(screen.getWindow().getDecorView(), id);
    }

    /** The text of the view with the given id in each row of the list that has one, top to bottom. */
    protected static List<String> column(RecyclerView list, int id) {
        laidOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) {
                texts.add(text(list.getChildAt(i), id));
            }
        }
        return texts;
    }

    /** The list laid out tall enough for every row to have its view. */
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }
}
