// Stand-in for Pollfish (com.pollfish:pollfish 5.x), not served here: only the members this app calls. No survey is ever available.
package com.pollfish.interfaces;

/**
 * Implemented by the activity handed to {@link com.pollfish.main.PollFish#initWith}.
 */
public interface PollfishUserRejectedSurveyListener {
    void onUserRejectedSurvey();
}
