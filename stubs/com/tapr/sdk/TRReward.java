// Stand-in for TapResearch (com.tapr.sdk), not served here: only the members this app calls. No survey is ever available.
package com.tapr.sdk;

/** A reward for a completed survey. Never created here, since no survey is available. */
public class TRReward {

    private TRReward() {
    }
}
