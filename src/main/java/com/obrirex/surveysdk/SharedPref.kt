package com.obrirex.surveysdk

import android.content.Context
import android.content.SharedPreferences

/**
 * The app key and member id of the survey in progress, kept for the survey-route request. With
 * commitNow, writes are committed at once; otherwise they are applied in the background.
 */
internal class SharedPref(context: Context, private val commitNow: Boolean) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    val appid: String?
        get() = prefs.getString(KEY_APP_ID, null)

    val memid: String?
        get() = prefs.getString(KEY_MEMBER_ID, null)

    fun setIDS(memberId: String?, apiKey: String?) {
        save(prefs.edit().putString(KEY_MEMBER_ID, memberId).putString(KEY_APP_ID, apiKey))
    }

    fun clear() {
        save(prefs.edit().clear())
    }

    private fun save(editor: SharedPreferences.Editor) {
        if (commitNow) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    private companion object {
        const val PREFS_NAME = "survey_sdk"
        const val KEY_APP_ID = "app_id"
        const val KEY_MEMBER_ID = "member_id"
    }
}
