package com.obrirex.surveysdk

/**
 * One answer of a profile question. Birth-year options (isDOB) all carry the id 0, so their text is
 * the answer.
 */
class Option(val optionText: String, val optionID: Int, val isDOB: Boolean)
