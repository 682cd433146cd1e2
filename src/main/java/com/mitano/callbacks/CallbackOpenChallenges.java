/*
 * Listener receiving a click flag and an UpcomingChallengeData in openChallenge.
 */
package com.mitano.callbacks;

import com.mitano.model.upcomingchallenges.UpcomingChallengeData;

public interface CallbackOpenChallenges {
    void openChallenge(boolean onClick ,UpcomingChallengeData upcomingChallengeData);
}
