package com.obrirex.surveysdk

/**
 * One entry of the survey list. Its survey_id is its position in that list. A registration entry
 * (isRegister) carries only the consent texts; a survey entry carries its link, points, category
 * and length of interview (loi, minutes).
 */
class Survey {
    var survey_id: Int = 0
    var isRegister: Boolean = false
    var textConsentDescription: String? = null
    var textConsentIntroHeader: String? = null
    var textConsentIntroSubHeader: String? = null
    var survey_link: String? = null
    var routedSurvey: Boolean = false
    var point: Int = 0
    var category_name: String? = null
    var loi: Int = 0
    var transactionId: String? = null
}
