/*
 * Holds values shared across the SDK: request kinds that RestTask.doInBackground switches on,
 * service endpoints built by concatenating onto one base, survey status strings, and URL type
 * codes that RestTask passes back unchanged to its callbacks so a caller can tell which request
 * answered.
 */
package com.obrirex.surveysdk

object Constants {
    const val REQUEST_GET             = 1
    const val REQUEST_POST            = 2
    const val QUESTION_MARK           = "?"
    const val AMPERSAND               = "&"
    @JvmField
    var Transaction_Id:        String ?  = null
    @JvmField
    var Points:                Int                   = 0

    object SurveyStatusStrings{
        const val COMPLETE     = "complete"
        const val QUOTA_FULL   = "quota_full"
        const val SCREEN_OUT   = "screen_out"
        const val DUPLICATE    = "duplicate"
    }


    object URL {
        const val END_POINT               = "https://surveys.survey-host.example/"
        const val GETSERVY                = END_POINT +"survey_route/get_survey"
        const val GET_SURVEY_LIST         = END_POINT + "survey_route/get_surveys"
        const val LOG_ERROR               = "${END_POINT}v1/apps/log-sdk-errors"
       const val GET_PROFILE_QUESTIONS   = END_POINT + "register/getProfilerData"
        const val GET_SAVE_PROFILE_QUESTIONS   = END_POINT + "register/storePanelist"
        const val UPDATE_GCM_KEY          = "x"
    }

    object     URLTYPE {
        const val GETSERVY     = 1
        const val DCPT         = 2
        const val RO_DCPT      = 3
        const val LOG_ERROR    = 4
        const val GET_PROFILE_QUESTION = 5
    }
}
