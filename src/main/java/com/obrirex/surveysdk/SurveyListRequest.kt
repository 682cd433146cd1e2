@file:JvmName("SurveyListRequest")

package com.obrirex.surveysdk

import android.content.Context
import android.os.Handler
import android.os.Looper

import org.json.JSONException
import org.json.JSONObject

/**
 * The survey-list request behind SurveyManager.getSurveyList: the GET that
 * RequestManager.getSurveyList builds, sent through RestTask (which picks the host by [serverUrl]).
 * The parsed list replaces RequestManager.surveys, where startSurvey and the profile questions
 * look surveys up by position. Both callbacks run on the main thread.
 */
@JvmName("load")
internal fun loadSurveyList(context: Context, apiKey: String?, memberId: String?, callback: Callback<List<Survey>>) {
    val url = "${Constants.URL.GET_SURVEY_LIST}/$apiKey/$memberId"
    val mainHandler = Handler(Looper.getMainLooper())

    val restCallBack = object : RestTask.CallBack {
        override fun onErr(error: String?, urlType: Int) {
            // RestTask reports a failed connection from its background thread.
            mainHandler.post { callback.onError(Throwable(error), urlType) }
        }

        override fun onResp(response: String?, urlType: Int) {
            response?.let { parseSurveyList(it, callback) }
        }
    }

    RestTask(Pair(url, memberId ?: ""), Constants.REQUEST_GET, restCallBack, Constants.URLTYPE.GETSERVY).execute()
}

/**
 * Same rules as RequestManager.parseSurveys: status 0 is an error with the server's message; a
 * registration entry carries only its consent texts; an entry with is_survey false ends the list;
 * a JSON error keeps the entries parsed before it.
 */
private fun parseSurveyList(body: String, callback: Callback<List<Survey>>) {
    val surveys = RequestManager.surveys
    surveys.clear()
    try {
        val json = JSONObject(body)
        if (json.has("status") && json.optInt("status", 1) == 0) {
            callback.onError(Throwable(json.optString("message")), 0)
            return
        }
        val data = if (json.isNull("data")) null else json.optJSONArray("data")
        if (data != null) {
            for (i in 0 until data.length()) {
                val entry = data.getJSONObject(i)
                val survey = Survey()
                survey.survey_id = i

                if (entry.has("is_register")) {
                    survey.isRegister = true
                    survey.textConsentDescription = entry.getString("text_consent_description")
                    val intro = entry.getJSONArray("text_consent_intro").getJSONObject(0)
                    survey.textConsentIntroHeader = intro.getString("header")
                    survey.textConsentIntroSubHeader = intro.getString("subheader")
                    surveys.add(survey)
                    continue
                }

                if (entry.has("is_survey") && !entry.getBoolean("is_survey")) {
                    break
                }

                if (entry.has("url")) {
                    survey.survey_link = entry.getString("url")
                }
                survey.routedSurvey = entry.optInt("routed_survey") == 1
                val payload = entry.optJSONObject("payload")
                if (payload != null) {
                    if (payload.has("points")) {
                        survey.point = payload.getInt("points")
                    }
                    if (payload.has("research_category")) {
                        survey.category_name = payload.getString("research_category")
                    }
                    if (payload.has("estimated_loi")) {
                        survey.loi = payload.getInt("estimated_loi")
                    }
                    if (payload.has("transaction_id")) {
                        survey.transactionId = payload.getString("transaction_id")
                    }
                }
                surveys.add(survey)
            }
        }
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    callback.onSuccess(ArrayList(surveys))
}
