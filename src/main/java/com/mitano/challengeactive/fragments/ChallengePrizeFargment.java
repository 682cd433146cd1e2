/*
 * Shows a challenge's prize pool: a total line and a vertical list of reward entries, both filled
 * from a sticky EventBus event. onCreateView inflates the layout and binds views with Butter
 * Knife. onStart registers with the default EventBus and onStop unregisters, so the handler runs
 * only while the fragment is started and still receives an event posted before that. The static
 * ChallengeActiveLeaderboardActivity.challengeReward value decides whether the total line is
 * shown. It is also passed to the list adapter together with the rupee flag.
 */
package com.mitano.challengeactive.fragments;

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
import com.mitano.challengeactive.ChallengeActiveLeaderboardActivity;
import com.mitano.challengeactive.adapter.RewardActiveChallengesAdapter;
import com.mitano.model.activechallenges.ActiveChallengeWinningPoolData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChallengePrizeFargment extends BaseFragment {

    private View view;


    @BindView(R.id.prize_pool)
    AppCompatTextView prize_pool;

    @BindView(R.id.rewards_recycler_view)
    RecyclerView rewards_recycler_view;

    @BindView(R.id.pool_layout)
    LinearLayout pool_layout;

    /**
     * A new adapter is built on every handled event; this is null before the first.
     */
    RewardActiveChallengesAdapter rewardActiveChallengesAdapter = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_active_challenge_prize, container, false);
        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
        // The check skips a second registration, which EventBus would reject.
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
     * Main-thread delivery is needed because the handler sets view text and visibility.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActiveChallengePrixePoolEvent activeChallengePrixePoolEvent) {
        if (activeChallengePrixePoolEvent != null) {

            // Events without reward entries are ignored and stay sticky, so they reach the
            // fragment again on its next start.
            if (activeChallengePrixePoolEvent.activeChallengeWinningPoolDataList != null && activeChallengePrixePoolEvent.activeChallengeWinningPoolDataList.size() > 0) {

                boolean isRupee = false;
                // money equal to 1 means rupees; any other value shows coins.
                if (activeChallengePrixePoolEvent.money == 1) {
                    isRupee = true;
                } else {
                    isRupee = false;
                }

                // When challengeReward is 1 the total line is hidden with GONE, so it takes no
                // space. The reward list is still filled below.
                if(ChallengeActiveLeaderboardActivity.challengeReward == 1) {
                    pool_layout.setVisibility(View.GONE);
                }else{
                    if (isRupee) {
                        // For example, a totalPool of 500 shows "₹ 500" here and "Coins : 500" in
                        // the coin branch.
                        prize_pool.setText(String.format("₹ %s", activeChallengePrixePoolEvent.totalPool));
                    } else {
                        prize_pool.setText(String.format("Coins : %s", activeChallengePrixePoolEvent.totalPool));
                    }

                    pool_layout.setVisibility(View.VISIBLE);
                }
                populatePrizePool(activeChallengePrixePoolEvent.activeChallengeWinningPoolDataList, isRupee);

                // The event is removed only after the views are filled, so a restart of the
                // fragment does not redraw the same event.
                EventBus.getDefault().removeStickyEvent(activeChallengePrixePoolEvent);
            }
        }

    }


    /**
     * Builds a new adapter from the entries, the currency flag and challengeReward. A null or
     * empty list leaves the current adapter in place.
     */
    private void populatePrizePool(List<ActiveChallengeWinningPoolData> activeChallengeWinningPoolDataList, boolean isRupee) {

        if (activeChallengeWinningPoolDataList != null && activeChallengeWinningPoolDataList.size() > 0) {
            rewardActiveChallengesAdapter = new RewardActiveChallengesAdapter(getActivity(), activeChallengeWinningPoolDataList, isRupee, ChallengeActiveLeaderboardActivity.challengeReward);
            rewards_recycler_view.setAdapter(rewardActiveChallengesAdapter);
            rewards_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            rewardActiveChallengesAdapter.notifyDataSetChanged();
        }
    }

}
