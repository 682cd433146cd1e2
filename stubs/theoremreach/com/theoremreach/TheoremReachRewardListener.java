// Stand-in for TheoremReach (com.theoremreach:theoremreach), not served here: only the members this app calls. No survey is ever available.
package theoremreach.com.theoremreach;

/** Told of rewards for completed surveys (never, here). */
public interface TheoremReachRewardListener {
    void onReward(int quantity);
}
