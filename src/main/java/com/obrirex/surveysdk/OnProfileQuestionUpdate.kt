package com.obrirex.surveysdk

/**
 * What the host of a ProfileQuestionView is told: requests in progress, errors, and the survey
 * returned once the answers are stored.
 */
interface OnProfileQuestionUpdate {
    fun showLoader()
    fun hideLoader()
    fun onError(error: String?)
    fun onOptionAnswred(isAnswered: Boolean, survey: Survey)
}
