/*
 * Event object posted on EventBus that carries the upcoming members list to UpMembersFragment.
 */
package com.mitano.challengejoin.fragments;

import com.mitano.model.upcomingchallengemembers.UpcomingMembersData;

import java.util.List;

public class UpcomingMembersEvent
{
    /**
     * Package-private so the fragment reads it directly. The subscriber ignores the event if this
     * is null or empty.
     */
    List<UpcomingMembersData> upcomingMembersDataList;

    public UpcomingMembersEvent(List<UpcomingMembersData> upcomingMembersDataList)
    {
        this.upcomingMembersDataList = upcomingMembersDataList;
    }
}
