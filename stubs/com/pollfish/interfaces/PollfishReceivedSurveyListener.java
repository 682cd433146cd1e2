// Stand-in for Pollfish (com.pollfish:pollfish 5.x), not served here: only the members this app calls. No survey is ever available.
package com.pollfish.interfaces;

import com.pollfish.classes.SurveyInfo;

/**
 * Implemented by the activity handed to {@link com.pollfish.main.PollFish#initWith}.
 */
public interface PollfishReceivedSurveyListener {
    void onPollfishSurveyReceived(SurveyInfo surveyInfo);
}
