/*
 * Keeps the survey list for the process and drives the requests that fill it. getSurveyList and
 * isRegister both GET the same surveys endpoint through RestTask and hand the body to
 * parseSurveys, which rebuilds the shared surveys list. startSurvey later indexes into that list,
 * so a list request must have been parsed first. responseCallback is also shared: startSurvey sets
 * it and isRegister reports its network errors through it. logError fires a POST whose outcome is
 * ignored.
 */
package com.obrirex.surveysdk

import android.content.Context
import org.json.JSONException
import org.json.JSONObject

internal object RequestManager {

    /**
     * parseSurveys clears and refills this list and passes the same list object to callbacks, so a
     * later parse changes a list a caller already holds.
     */
    internal val surveys         = arrayListOf<Survey>()
    internal var footerMessage       : String ? = null
        set(value) {
            field = value
        }
    /**
     * Set by startSurvey. Network errors from isRegister are reported here rather than to its
     * own callback, and are dropped while this is null.
     */
    internal var responseCallback    : Callback<SurveyResponse> ? = null
        set(value) {
            field = value
        }

    @JvmStatic
   internal fun startSurvey(context: Context?,position:Int,callback: Callback<SurveyResponse>?){
        responseCallback = callback
        val survey = surveys[position]
        MphActivity.startSurveyActivity(context!!,survey.survey_link,position)
    }

    @JvmStatic
    internal fun startSurvey(context: Context?, callback: Callback<SurveyResponse>?){


    }


    @JvmStatic
    internal fun getSurveyList(context: Context, apiKey:String?, memberId:String?, surveyCallback:Callback<List<Survey>>){
        GeneralUtil.getSdkVersion(context)
        val surveyListUrl = "${Constants.URL.GET_SURVEY_LIST}/${apiKey!!}/${memberId!!}"
        val surveyListUrlInfo = Pair(surveyListUrl,memberId)

        val callBack = object : RestTask.CallBack{
            override fun onErr(error: String?, urlType: Int) {
                surveyCallback.onError(Throwable(error),urlType)
            }

            override fun onResp(response: String?, urlType: Int) {
                response?.let {
                    parseSurveys(response, surveyCallback)
                }

            }
        }

        RestTask(surveyListUrlInfo, Constants.REQUEST_GET,callBack, Constants.URLTYPE.GETSERVY).execute()
    }


    @JvmStatic
    internal fun isRegister(context: Context, apiKey:String?, memberId:String?, surveyCallback:Callback<Boolean>){
        GeneralUtil.getSdkVersion(context)
        val surveyListUrl = "${Constants.URL.GET_SURVEY_LIST}/${apiKey!!}/${memberId!!}"
        val surveyListUrlInfo = Pair(surveyListUrl,memberId)

        val callBack = object : RestTask.CallBack{
            override fun onErr(error: String?, urlType: Int) {
                responseCallback?.onError(Throwable(error),urlType)
            }

            override fun onResp(response: String?, urlType: Int) {
                response?.let {
                    parseSurveys(response, object : Callback<List<Survey>>{
                        override fun onError(t: Throwable, statusCode: Int?) {
                            surveyCallback.onError(t, statusCode)
                        }

                        override fun onSuccess(data: List<Survey>) {
                            // Only the first entry decides the result. An empty list counts as not
                            // registered.
                            val survey  = data.firstOrNull()
                            surveyCallback.onSuccess(survey?.isRegister ?: false)
                        }

                    })
                }

            }
        }

        RestTask(surveyListUrlInfo, Constants.REQUEST_GET,callBack, Constants.URLTYPE.GETSERVY).execute()
    }



    /**
     * Expects {status, message, data: [...]}. A status of 0 reports message as an error with code
     * 0 and leaves the list empty. Any other status, or none, goes on to data; a missing or null
     * data gives an empty success. A JSONException stops parsing but still reports success with
     * the entries added so far.
     */
    private fun parseSurveys(surveyListString: String, surveyCallback: Callback<List<Survey>>) {
        surveys.clear()
        try {
            val json_obj = JSONObject(surveyListString)
            var code = 1
            var message = ""
            if(json_obj.has("status")){
                code = json_obj.get("status") as Int
                if(code == 0){
                    message  = json_obj.get("message") as String
                    surveyCallback.onError(Throwable(message),code)
                    return
                }
            }
            if(json_obj.has("data") && !json_obj.isNull("data")) {


                val parsedJson = json_obj.getJSONArray("data")
                 val count = parsedJson.length()
                (0 until count).forEach {
                    var survey = Survey()
                    // The id is the array position, not a server value. For data [survey,
                    // {is_survey:false}, survey], only the first entry is reported, with id 0.
                    survey.survey_id = it
                    var survey_obj = parsedJson.get(it) as JSONObject

                    // An entry counts as a registration entry if it merely carries is_register,
                    // whatever its value. Its consent fields are then required, and a missing one
                    // throws JSONException, which ends parsing. The entry is kept and the loop
                    // moves on.
                    if (survey_obj.has("is_register")){
                        survey.isRegister = true
                        survey.textConsentDescription = survey_obj.getString("text_consent_description")
                        val consentIntroJSON = survey_obj.getJSONArray("text_consent_intro").get(0) as JSONObject
                        survey.textConsentIntroHeader = consentIntroJSON.getString("header")
                        survey.textConsentIntroSubHeader = consentIntroJSON.getString("subheader")
                        surveys.add(survey)
                        return@forEach
                    }

                    // An entry marked as not a survey ends the list
                    if(survey_obj.has("is_survey") && !survey_obj.getBoolean("is_survey")){
                        // This return skips the onSuccess after the loop, so the callback still
                        // fires once, with only the earlier entries.
                        surveyCallback.onSuccess(surveys)
                        return
                    }

                    if (survey_obj.has("url")) {
                        survey.survey_link = survey_obj.getString("url")
                    }
                    // routed_survey is read as an int, and only the value 1 sets the flag. Every
                    // payload field below is optional; absent ones keep the Survey defaults.
                    if(survey_obj.has("routed_survey") && survey_obj.getInt("routed_survey") == 1){
                        survey.routedSurvey = true
                    }
                    if (survey_obj.has("payload")) {
                        val payload = survey_obj.getJSONObject("payload")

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
            // Reached after a full loop, when there is no data, or after a JSONException, so
            // partial results are reported as success.
            surveyCallback.onSuccess(surveys)
    }


    @JvmStatic
    internal fun logError(apiKey: String?, memberId: String?, packageName: String, error: String) {
        val queryMap = hashMapOf<String,String>()
        queryMap["sdk_version"] = packageName
        queryMap["device_info"] = GeneralUtil.getDeviceName()
        queryMap["api_key"]     = apiKey!!
        queryMap["error"]       = error
        queryMap["member_id"]   = memberId!!
        val errorUrlInfo = GeneralUtil.getFinalUrl(queryMap,Constants.URL.LOG_ERROR)

        RestTask(errorUrlInfo, Constants.REQUEST_POST,object : RestTask.CallBack{
            override fun onErr(error: String?, urlType: Int) {
            }

            override fun onResp(response: String?, urlType: Int) {

            }

        }, Constants.URLTYPE.LOG_ERROR).execute()

    }


}
