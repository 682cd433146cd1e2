/*
 * Holds the log tag shared by SurveyActivity, exposed to Java as SurveyActivityKt.
 */
@file:JvmName("SurveyActivityKt")

package com.mitano.paytmsurvey

const val TAG : String = "SurveyActivity"
