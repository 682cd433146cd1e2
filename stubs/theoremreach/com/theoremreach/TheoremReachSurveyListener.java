// Stand-in for TheoremReach (com.theoremreach:theoremreach), not served here: only the members this app calls. No survey is ever available.
package theoremreach.com.theoremreach;

/** Told when the reward center opens and closes (never, here). */
public interface TheoremReachSurveyListener {
    void onRewardCenterOpened();

    void onRewardCenterClosed();
}
