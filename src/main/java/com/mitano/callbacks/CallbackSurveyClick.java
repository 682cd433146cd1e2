/*
 * Listener whose openSurvey method receives one CustomSurvey object from its caller.
 */
package com.mitano.callbacks;

import com.mitano.bonus.CustomSurvey;

public interface CallbackSurveyClick {
    void openSurvey(CustomSurvey instantSurvey);
}
