/*
 * Shows the prize breakdown of a completed challenge. While started, the fragment is registered
 * with EventBus and receives the sticky CompletedOrgWinningPrize event on the main thread. It
 * writes the prize pool total as rupees or diamonds and lists the pool entries through a new
 * RewardCompOrgChallengesAdapter. The event is removed after it is shown, but an event with a null
 * pool text or an empty list is left in place and the screen does not change.
 */
package com.mitano.orgchallengecompleted.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitano.R;
import com.mitano.base.BaseFragment;
import com.mitano.orgchallengecompleted.adapter.RewardCompOrgChallengesAdapter;
import com.mitano.orgchallengecompleted.model.OrgCompletedWinningPool;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrgCompletedWinningPrizeFragment extends BaseFragment {
    private View view;
    @BindView(R.id.rewards_recycler_view)
    RecyclerView rewards_recycler_view;
    @BindView(R.id.prize_pool)
    AppCompatTextView prize_pool;
    /**
     * Replaced by a new adapter for each accepted event.
     */
    RewardCompOrgChallengesAdapter rewardCompChallengesAdapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_completed_winning_prize, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Safe to touch the recycler here because onCreateView has already bound it, and scroll
        // gestures are not passed on to a nested-scrolling parent.
        rewards_recycler_view.setNestedScrollingEnabled(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check prevents a second registration, and onStop undoes this, so events arrive only
        // while the fragment is started.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CompletedOrgWinningPrize event) {
        if (event != null) {
            if (event.prizePool != null
                    && event.actualWinningpool != null && event.actualWinningpool.size() > 0) {
                String moneyOrCoin = event.moneyOrCoin;
                // Only "1" in any case selects money. For example, a pool of 10000 shows "₹ 10000"
                // for "1" and "Diamonds: 10000" for "0" or null.
                boolean isMoney = moneyOrCoin != null && !moneyOrCoin.equalsIgnoreCase("")
                        && moneyOrCoin.equalsIgnoreCase("1");
                if (isMoney) {
                    prize_pool.setText(String.format("₹ %s", event.prizePool));
                } else {
                    prize_pool.setText(String.format("Diamonds: %s", event.prizePool));
                }
                populatePrizePool(event.actualWinningpool, isMoney);
                // Removed only after the screen is filled, so the same event is not shown again on
                // the next onStart.
                EventBus.getDefault().removeStickyEvent(event);
            }
        }
    }

    private void populatePrizePool(List<OrgCompletedWinningPool> actualWinningpool, boolean isMoney) {
        // With a null or empty list the recycler keeps its earlier adapter.
        if (actualWinningpool != null && actualWinningpool.size() > 0) {
            rewardCompChallengesAdapter = new RewardCompOrgChallengesAdapter(getActivity(), actualWinningpool, isMoney);
            rewards_recycler_view.setAdapter(rewardCompChallengesAdapter);
            rewards_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            rewardCompChallengesAdapter.notifyDataSetChanged();
        }
    }
}
