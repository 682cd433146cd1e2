/*
 * Shows the members of an upcoming challenge in a vertical list, fed by sticky
 * UpcomingMembersEvent posts on the default EventBus. The fragment registers in onStart and
 * unregisters in onStop, so a sticky event posted earlier is delivered as soon as it registers.
 * Each event with a non-empty list replaces the held list, is removed from the bus, and gets a new
 * adapter on the RecyclerView.
 */
package com.mitano.challengejoin.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitano.R;
import com.mitano.base.BaseFragment;
import com.mitano.challengejoin.adapter.UpChallengeMembersAdapter;
import com.mitano.model.upcomingchallengemembers.UpcomingMembersData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpMembersFragment extends BaseFragment
{
    private View view;
    /**
     * Holds the current members. Its reference is swapped for the event's own list on each
     * delivery, so it stays non-null unless an event could carry null, which the subscriber
     * rejects.
     */
    private List<UpcomingMembersData> upcomingMembersDataList = new ArrayList<>();
    UpChallengeMembersAdapter upChallengeMembersAdapter =null;
    @BindView(R.id.members_recycler_view)
    RecyclerView members_recycler_view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_upcoming_members, container, false);
        // Binding must follow inflation because it looks up members_recycler_view inside the
        // inflated view.
        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // A re-created view starts with no held members until the next sticky event arrives.
        if (upcomingMembersDataList != null && upcomingMembersDataList.size() > 0)
        {
            upcomingMembersDataList.clear();

        }

    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Registering here makes EventBus deliver the latest sticky UpcomingMembersEvent right
        // away, so data posted before the fragment started is not missed.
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
     * Runs on the main thread so the RecyclerView can be touched directly. An event that is null
     * or has a null or empty list is ignored and stays sticky on the bus.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpcomingMembersEvent upcomingMembersEvent)
    {
        if (upcomingMembersEvent != null && upcomingMembersEvent.upcomingMembersDataList != null && upcomingMembersEvent.upcomingMembersDataList.size() > 0)
        {
            // This empties the previous event's list object itself, not a copy, before the
            // reference is replaced.
            if (upcomingMembersDataList != null && upcomingMembersDataList.size() > 0)
            {
                upcomingMembersDataList.clear();

            }

            upcomingMembersDataList = upcomingMembersEvent.upcomingMembersDataList;

           

            // Removing the sticky event means that a later onStart does not deliver the same
            // members again.
            EventBus.getDefault().removeStickyEvent(upcomingMembersEvent);

            populateMembers(upcomingMembersDataList);
        }
    }

    private void populateMembers(List<UpcomingMembersData> list)
    {
        if ((list != null) && (list.size()>0)) {



            // A new adapter is built on every call rather than updating the old one, so the list
            // shown is exactly the latest event's.
            upChallengeMembersAdapter =
                    new UpChallengeMembersAdapter(list, getActivity());
            members_recycler_view.setAdapter(upChallengeMembersAdapter);
            members_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            upChallengeMembersAdapter.notifyDataSetChanged();
            
        }
    }
    

}
