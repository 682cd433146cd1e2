// Stand-in for TapResearch (com.tapr.sdk), not served here: only the members this app calls. No survey is ever available.
package com.tapr.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * No survey is available here: every placement lookup answers, on the main thread, a placement
 * with code -1 and no survey wall. The reward listener is kept but never called.
 */
public class TapResearch {

    private static final TapResearch INSTANCE = new TapResearch();

    private String uniqueUserIdentifier;
    private RewardListener rewardListener;

    private TapResearch() {
    }

    public static TapResearch getInstance() {
        return INSTANCE;
    }

    public void setUniqueUserIdentifier(String identifier) {
        this.uniqueUserIdentifier = identifier;
    }

    public void initPlacement(String placementIdentifier, final PlacementListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPlacementReady(new TRPlacement(-1));
            }
        });
    }

    public void setRewardListener(RewardListener listener) {
        this.rewardListener = listener;
    }
}
