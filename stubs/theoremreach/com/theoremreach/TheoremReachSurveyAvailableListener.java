// Stand-in for TheoremReach (com.theoremreach:theoremreach), not served here: only the members this app calls. No survey is ever available.
package theoremreach.com.theoremreach;

/** Told whether a survey is available. */
public interface TheoremReachSurveyAvailableListener {
    void theoremreachSurveyAvailable(boolean surveyAvailable);
}
