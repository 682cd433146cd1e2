// Stand-in for TapResearch (com.tapr.sdk), not served here: only the members this app calls. No survey is ever available.
package com.tapr.sdk;

/** Type of the survey wall listener; the app passes null and no wall opens here. */
public interface SurveyListener {
}
