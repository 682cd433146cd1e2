// Stand-in for TapResearch (com.tapr.sdk), not served here: only the members this app calls. No survey is ever available.
package com.tapr.sdk;

/**
 * The answer to a placement lookup. Here it is always "no placement" (code -1) with no survey
 * wall available.
 */
public class TRPlacement {

    private final int placementCode;

    TRPlacement(int placementCode) {
        this.placementCode = placementCode;
    }

    public int getPlacementCode() {
        return placementCode;
    }

    public boolean isSurveyWallAvailable() {
        return false;
    }

    /** There is no survey wall to show; nothing happens. */
    public void showSurveyWall(SurveyListener listener) {
    }
}
