// Stand-in for TapResearch (com.tapr.sdk), not served here: only the members this app calls. No survey is ever available.
package com.tapr.sdk;

/** Told when a placement has been looked up. */
public interface PlacementListener {
    void onPlacementReady(TRPlacement placement);
}
