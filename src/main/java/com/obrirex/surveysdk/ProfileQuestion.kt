package com.obrirex.surveysdk

/**
 * One profile question. For a demographic question, demoGrapicText is the key its answer is sent
 * under.
 */
class ProfileQuestion(
    val questionText: String,
    val questionType: Int,
    val options: Array<Option>,
    val isDemoGrapic: Boolean,
    val demoGrapicText: String
)
