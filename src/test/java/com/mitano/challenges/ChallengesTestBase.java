package com.mitano.challenges;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.BackendTestBase;
import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.utils.SharedData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the challenges from the home screen's tile and reads the rows of their lists. */
public abstract class ChallengesTestBase extends BackendTestBase {

    /** Signs the user in and opens the challenges screen from the home screen's tile. */
    protected static ChallengesMainActivity openChallenges(String userId) throws Exception {
        SharedData.saveString(RuntimeEnvironment.getApplication(), "USER_ID", userId);
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        home.findViewById(R.id.mitano_wall).performClick();
        return open(nextScreen());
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

    /** The row at that position as the list's adapter draws it. */
    @SuppressWarnings("unchecked")
    protected static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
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

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
