package com.obrirex.surveysdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * Starts one survey of the last fetched list, found by its survey id. A survey opens in the survey
 * screen; a registration entry first shows the profile questions here and then opens the survey
 * the answers unlock. The outcome reaches the callback given to loadSurvey.
 */
class SurveyView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun loadSurvey(activity: Activity, surveyId: Int, callback: Callback<SurveyResponse>) {
        val survey = RequestManager.surveys.getOrNull(surveyId)
        if (survey == null) {
            callback.onError(Throwable("No survey available"), null)
            return
        }
        if (!survey.isRegister) {
            RequestManager.startSurvey(activity, surveyId, callback)
            return
        }

        // The profile questions report failed requests to this callback themselves.
        RequestManager.responseCallback = callback
        removeAllViews()
        val profileView = ProfileQuestionView(context)
        addView(profileView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val loader = ProgressBar(context)
        loader.visibility = View.GONE
        addView(loader, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        profileView.viewListener = object : OnProfileQuestionUpdate {
            override fun showLoader() {
                loader.visibility = View.VISIBLE
            }

            override fun hideLoader() {
                loader.visibility = View.GONE
            }

            override fun onError(error: String?) {
            }

            override fun onOptionAnswred(isAnswered: Boolean, survey: Survey) {
                if (isAnswered) {
                    MphActivity.startSurveyActivity(activity, survey.survey_link, surveyId)
                }
            }
        }
        profileView.setup(object : Callback<ProfileCallBack> {
            override fun onSuccess(data: ProfileCallBack) {
                // The user declined to register.
                callback.onError(Throwable(data.reason), null)
            }

            override fun onError(t: Throwable?, statusCode: Int?) {
                callback.onError(t, statusCode)
            }
        })
    }

    /**
     * Hands a file chosen for a survey back to the caller: the chosen content address on success,
     * the result code otherwise.
     */
    fun uploadFile(requestCode: Int, resultCode: Int, data: Intent?, callback: OnActivityResultCallBack<String?>) {
        if (resultCode == Activity.RESULT_OK && data?.dataString != null) {
            callback.onSuccess(data.dataString)
        } else {
            callback.onError(Throwable("No file chosen"), resultCode)
        }
    }
}
