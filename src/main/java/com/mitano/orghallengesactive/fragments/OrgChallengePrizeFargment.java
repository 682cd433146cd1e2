/*
 * Shows a challenge prize pool: a text with the pool total, prefixed by a rupee sign when the
 * event marks it as money and by "Diamonds: " otherwise, and a vertical RecyclerView of pool
 * entries. The view is inflated and bound in onCreateView. The fragment registers with the default
 * EventBus in onStart and unregisters in onStop, and it receives data in a sticky main-thread
 * handler. That handler decides between money and diamonds, sets the total, builds the list
 * through populatePrizePool and only then removes the sticky event.
 */
package com.mitano.orghallengesactive.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitano.R;
import com.mitano.base.BaseFragment;
import com.mitano.orghallengesactive.adapter.OrgActiveChallengesAdapter;
import com.mitano.orghallengesactive.model.ActiveOrgWinningPool;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrgChallengePrizeFargment extends BaseFragment {

    private View view;


    @BindView(R.id.rewards_recycler_view)
    RecyclerView rewards_recycler_view;

    @BindView(R.id.prize_pool)
    AppCompatTextView prize_pool;

    /**
     * Stays null until the first non-empty event and is replaced by a new adapter on each later
     * one.
     */
    OrgActiveChallengesAdapter rewardActiveChallengesAdapter = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_active_challenge_prize, container, false);

        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check avoids the exception EventBus throws on double registration;
        // registering also delivers any sticky prize event posted earlier.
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

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActiveOrgChallengePrixePoolEvent orgChallengePrixePoolEvent) {

        if (orgChallengePrixePoolEvent != null) {
            if (orgChallengePrixePoolEvent.activeChallengeWinningPoolDataList != null && orgChallengePrixePoolEvent.activeChallengeWinningPoolDataList.size() > 0) {
                boolean isMoney = false;
                String moneyOrCoin = orgChallengePrixePoolEvent.moneyOrCoin;

                // Only the string "1", in any letter case, means money; null, empty or any other
                // value selects diamonds.
                if (moneyOrCoin != null && !moneyOrCoin.equalsIgnoreCase("") && moneyOrCoin.equalsIgnoreCase("1")) {
                    isMoney = true;
                }

                if (isMoney) {
                    // totalPool is joined by string concatenation, with no number formatting.
                    prize_pool.setText("₹ " + orgChallengePrixePoolEvent.totalPool);
                } else {
                    prize_pool.setText("Diamonds: " + orgChallengePrixePoolEvent.totalPool);
                }
                populatePrizePool(orgChallengePrixePoolEvent.activeChallengeWinningPoolDataList, isMoney);
                // Removal happens only after a non-empty list has been shown; an event with a null
                // or empty list stays sticky and is ignored at every later registration.
                EventBus.getDefault().removeStickyEvent(orgChallengePrixePoolEvent);
            }
        }


    }

    /**
     * A null or empty list changes nothing; otherwise a new adapter receives the activity, the
     * list and isMoney, and a vertical LinearLayoutManager is set each time.
     */
    private void populatePrizePool(List<ActiveOrgWinningPool> activeChallengeWinningPoolDataList, boolean isMoney) {
        if (activeChallengeWinningPoolDataList != null && activeChallengeWinningPoolDataList.size() > 0) {
            rewardActiveChallengesAdapter = new OrgActiveChallengesAdapter(getActivity(), activeChallengeWinningPoolDataList,isMoney);
            rewards_recycler_view.setAdapter(rewardActiveChallengesAdapter);
            rewards_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            rewardActiveChallengesAdapter.notifyDataSetChanged();
        }
    }
}
