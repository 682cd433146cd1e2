package com.mitano.challenges;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.ScreenTestBase;

import org.robolectric.Robolectric;

/** Opens the challenges from the home screen's tile and reads the rows of their lists. */
public abstract class ChallengesTestBase extends ScreenTestBase {

    /** Signs the user in and opens the challenges screen from the home screen's tile. */
    protected static ChallengesMainActivity openChallenges(String userId) throws Exception {
        signIn(userId);
        return click(Robolectric.buildActivity(MainNewActivity.class).setup().get().findViewById(R.id.mitano_wall));
    }

    /** The list of the screen's fragment of that class, once the server's rows have filled it. */
    protected static RecyclerView list(FragmentActivity screen, Class<? extends Fragment> tab, int listId)
            throws InterruptedException {
        RecyclerView[] list = new RecyclerView[1];
        waitUntil(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(f) && f.getView() != null) {
                    list[0] = f.getView().findViewById(listId);
                }
            }
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        });
        return list[0];
    }

    /** Taps the row of the challenge of that name in a tab of the challenges screen. */
    protected static void tap(String userId, Class<? extends Fragment> tab, String name) throws Exception {
        RecyclerView challenges = list(openChallenges(userId), tab, R.id.challenge_recycler);
        for (int i = 0; i < challenges.getAdapter().getItemCount(); i++) {
            if (name.equals(text(row(challenges, i), R.id.challenge_title))) {
                row(challenges, i).findViewById(R.id.card_item).performClick();
            }
        }
    }
}
