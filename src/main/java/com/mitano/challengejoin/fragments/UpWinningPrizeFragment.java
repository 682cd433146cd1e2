/*
 * Shows the prize pool and the reward breakdown of an upcoming challenge, fed by sticky
 * UpcomingWinningPrize posts on the default EventBus. Registration lives between onStart and
 * onStop, so an event posted before the fragment started is delivered on registering. Depending on
 * the static ChallengesUpcomingMembersActivity.challengeReward flag, the pool total is hidden or
 * shown, and the reward rows are always listed through a new RewardChallengesAdapter.
 */
package com.mitano.challengejoin.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitano.R;
import com.mitano.base.BaseFragment;
import com.mitano.challengejoin.ChallengesUpcomingMembersActivity;
import com.mitano.challenges.adapter.RewardChallengesAdapter;
import com.mitano.model.upcomingchallenges.ActualWinningpool;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpWinningPrizeFragment extends BaseFragment {
    @BindView(R.id.prize_pool)
    AppCompatTextView prize_pool;
    @BindView(R.id.rewards_recycler_view)
    RecyclerView rewards_recycler_view;

    @BindView(R.id.pool_layout)
    LinearLayout pool_layout;

    private View view;
   
    RewardChallengesAdapter rewardChallengesAdapter =null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_upcoming_winning_prize, container, false);
        ButterKnife.bind(this, view);


        return view;
    }




    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Turns off nested scrolling for the rewards list, so it does not take part in nested
        // scrolling with its parent.
        rewards_recycler_view.setNestedScrollingEnabled(false);
        
        

    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Registering here triggers delivery of any pending sticky UpcomingWinningPrize.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Runs on the main thread so views can be changed directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpcomingWinningPrize upcomingWinningPrize)
    {
        // All three checks must pass: a null prizePool or an empty pool list leaves the views
        // untouched and the event still sticky.
        if (upcomingWinningPrize != null && upcomingWinningPrize.prizePool != null &&
                upcomingWinningPrize.actualWinningpool != null &&
                upcomingWinningPrize.actualWinningpool.size() > 0 )
        {
            

            // When challengeReward is 1 the pool total row is hidden. Any other value shows it.
            if(ChallengesUpcomingMembersActivity.challengeReward==1)
            {
                pool_layout.setVisibility(View.GONE);
                
            }
            else
            {
                // Prefixes the pool value with a currency sign and a space, so a prizePool of
                // "500" is shown as that sign followed by " 500".
                prize_pool.setText(String.format("\u20B9 %s", upcomingWinningPrize.prizePool));
               
                pool_layout.setVisibility(View.VISIBLE);
            }
            populatePrizePool(upcomingWinningPrize.actualWinningpool);
            


            // Removed only after the views are filled, so a later onStart won't reapply the same
            // prize data.
            EventBus.getDefault().removeStickyEvent(upcomingWinningPrize);
        }
    }
    private void populatePrizePool(List<ActualWinningpool> actualWinningpoolList)
    {



        if ((actualWinningpoolList != null) && (actualWinningpoolList.size()>0))
        {

            // The adapter gets the same challengeReward flag that decided the pool row's
            // visibility.
            rewardChallengesAdapter = new RewardChallengesAdapter(getActivity(), actualWinningpoolList,ChallengesUpcomingMembersActivity.challengeReward);
            rewards_recycler_view.setAdapter(rewardChallengesAdapter);
            rewards_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            rewardChallengesAdapter.notifyDataSetChanged();
          
        }
    }
    
}
