/*
 * Shows the prize pool of a completed challenge and a vertical list of its winning rewards, filled
 * from a sticky event bus message rather than from fragment arguments. The fragment subscribes
 * only while started, so a message posted before it became visible is still delivered when it
 * registers in onStart. The handler sets the pool header, hands the reward list to a new adapter,
 * and then removes the sticky message. A static reward flag read from the leaderboard activity
 * decides whether the header is shown, and it is also passed to the adapter.
 */
package com.mitano.challengecompleted.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitano.R;
import com.mitano.base.BaseFragment;
import com.mitano.challengecompleted.ChallengeCompletedLeaderboardActivity;
import com.mitano.challengecompleted.adapter.RewardCompChallengesAdapter;
import com.mitano.model.completedchallenges.CompletedChallengesWinningPoolData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompletedWinningPrizeFragment extends BaseFragment {

    @BindView(R.id.prize_pool)
    AppCompatTextView prize_pool;

    @BindView(R.id.rewards_recycler_view)
    RecyclerView rewards_recycler_view;

    @BindView(R.id.pool_layout)
    LinearLayout pool_layout;
    private View view;
    /**
     * Created anew each time a valid message arrives, and null until the first one.
     */
    RewardCompChallengesAdapter rewardCompChallengesAdapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_completed_winning_prize, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Turns off the list's own nested scrolling, so it does not scroll separately inside a
        // scrolling parent.
        rewards_recycler_view.setNestedScrollingEnabled(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice, which EventBus rejects with an exception.
        // Registering here also replays any sticky message that was already posted.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    /**
     * Runs on the main thread because it touches views. A message is applied and then removed only
     * if it has a non-null pool value and a non-empty winner list. Any other message stays sticky
     * and is delivered again at the next registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CompletedWinningPrize event) {
        if (event != null) {
            if (event.prizePool != null && event.actualWinningpool != null && event.actualWinningpool.size() > 0) {
                // A money value of 1 selects rupee formatting, so a pool of "500" shows "₹ 500".
                // Any other value shows "Coins : 500".
                boolean isRupee = event.money == 1;

                // When the activity's reward flag is 1, the header is hidden and its pool text is
                // not set. The reward list is still filled.
                if (ChallengeCompletedLeaderboardActivity.challengeReward==1){
                    pool_layout.setVisibility(View.GONE);
                }else{
                    if (isRupee) {
                        prize_pool.setText(String.format("₹ %s", event.prizePool));
                    }else{
                        prize_pool.setText(String.format("Coins : %s", event.prizePool));
                    }

                    pool_layout.setVisibility(View.VISIBLE);
                }

                populatePrizePool(event.actualWinningpool,isRupee);
                EventBus.getDefault().removeStickyEvent(event);
            }
        }
    }

    private void populatePrizePool(List<CompletedChallengesWinningPoolData> prizePool,boolean isRupee) {
        if (prizePool != null && prizePool.size()>0) {
            rewardCompChallengesAdapter = new RewardCompChallengesAdapter(getActivity(), prizePool,isRupee, ChallengeCompletedLeaderboardActivity.challengeReward);
            rewards_recycler_view.setAdapter(rewardCompChallengesAdapter);
            rewards_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            rewardCompChallengesAdapter.notifyDataSetChanged();
        }
    }
}
