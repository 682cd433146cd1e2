package com.mitano.leaderboard;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mitano.MapsActivityNew;
import com.mitano.R;
import com.mitano.ScreenTestBase;
import com.mitano.utils.SharedData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Signs a seeded user in as the log-in screens leave it, and reads the rows of a list. */
public abstract class LeagueTestBase extends ScreenTestBase {

    protected static void signIn(String userId, String organisationId) {
        signIn(userId);
        SharedData.saveString(RuntimeEnvironment.getApplication(), "ORGANISATION_ID", organisationId);
    }

    /** The old leaderboard, as the old home screen opens it. */
    protected static LeaderboardActivity openOldLeaderboard() throws Exception {
        return click(Robolectric.buildActivity(MapsActivityNew.class).setup().get().findViewById(R.id.leader_layout));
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
