// Stand-in for Pollfish (com.pollfish:pollfish 5.x), not served here: only the members this app calls. No survey is ever available.
package com.pollfish.classes;

/**
 * Details of a survey. Never created here, since no survey is available.
 */
public class SurveyInfo {

    private final String rewardName;
    private final int surveyCPA;

    private SurveyInfo(String rewardName, int surveyCPA) {
        this.rewardName = rewardName;
        this.surveyCPA = surveyCPA;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getSurveyCPA() {
        return surveyCPA;
    }
}
