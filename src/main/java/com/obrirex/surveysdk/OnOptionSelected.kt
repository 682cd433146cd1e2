package com.obrirex.surveysdk

/**
 * Told when the user taps an option of the current profile question.
 */
interface OnOptionSelected {
    fun onOptionSelected(option: Option)
}
