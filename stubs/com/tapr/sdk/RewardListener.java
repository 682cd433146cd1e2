// Stand-in for TapResearch (com.tapr.sdk), not served here: only the members this app calls. No survey is ever available.
package com.tapr.sdk;

/** Told of rewards for completed surveys (never, here). */
public interface RewardListener {
    void onDidReceiveReward(TRReward reward);
}
