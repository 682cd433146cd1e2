package com.mitano.leaderboard;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mitano.MapsActivityNew;
import com.mitano.R;
import com.mitano.ScreenTestBase;

import org.robolectric.Robolectric;

/** Signs a seeded user in as the log-in screens leave it, and finds the lists that the screens fill. */
public abstract class LeagueTestBase extends ScreenTestBase {

    protected static void signIn(String userId, String organisationId) {
        signIn(userId);
        save("ORGANISATION_ID", organisationId);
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
}
