/*
 * Listener receiving a GlobalLeaderboardUserData together with an id string in leagueUser.
 */
package com.mitano.callbacks;

import com.mitano.model.leaderboard.GlobalLeaderboardUserData;

public interface CallbackLeagueUser {
    void leagueUser(GlobalLeaderboardUserData globalLeaderboardUserData,String id);
}
