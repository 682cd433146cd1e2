/*
 * Runs a two-stage profiling flow inside one frame: a consent intro screen, then a paged list of
 * demographic questions fetched from the server. Accepting consent fetches questions through
 * getProfileQuestions, processProfileResponce turns the JSON into ProfileQuestion objects, and
 * showQuestionAtIndex shows them one at a time with a searchable option list. Each pick arrives
 * through onOptionSelected, which writes the answer into ansObj and sets the isOptionSelected gate
 * that showQuestionAtIndex checks before moving on. Once the index passes the last question,
 * submitAnswer posts ansObj and hands the resulting survey to viewListener. setup must be called
 * first so that callback and the intro text are in place.
 */
package com.obrirex.surveysdk

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ProfileQuestionView : FrameLayout, View.OnClickListener, OnOptionSelected {
    var profileView: LinearLayout? = null
    var introView: LinearLayout? = null
    /**
     * Shown code never reads or writes this field; setup uses a local variable of the same name.
     */
    var survey: Survey? = null
    var callback: Callback<ProfileCallBack>? = null
    /**
     * Index of the question on screen; the Next button advances to currentIndex + 1.
     */
    var currentIndex: Int = 0
    /**
     * Gate for leaving the current question: set by onOptionSelected and cleared each time
     * showQuestionAtIndex moves on or submits.
     */
    var isOptionSelected = false
    var viewListener: OnProfileQuestionUpdate? = null
    var questions: Array<ProfileQuestion> = emptyArray()
    /**
     * Gathers answers from every question, keyed by demographic name, plus panel_id and member_id
     * added just before submission.
     */
    var ansObj:JSONObject = JSONObject()
    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initViews()
    }

    /**
     * Both layouts fill the frame and are stacked; the question layout starts GONE, so only the
     * intro is visible until the user accepts.
     */
    private fun initViews() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        profileView = inflater.inflate(R.layout.profile_question, null,false) as LinearLayout
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        profileView!!.layoutParams = params
        introView = inflater.inflate(R.layout.profiler_intro_view, null,false) as LinearLayout
        introView!!.layoutParams = params
        addView(profileView)
        profileView!!.visibility = View.GONE
        addView(introView)
        introView?.findViewById<Button>(R.id.btn_no)?.setOnClickListener(this)
        introView?.findViewById<Button>(R.id.btn_yes)?.setOnClickListener(this)

    }
    /**
     * The loader stays up until one of the callbacks hides it. Questions appear only when the
     * parsed array is non-empty, so an empty or missing "data" leaves a blank question screen.
     */
    fun getProfileQuestions(){
        viewListener?.showLoader()
        RestTask(Pair("https://surveys.survey-sdk.example/register/getProfilerData","https://surveys.survey-sdk.example/register/getProfilerData"),
                1,
                object : RestTask.CallBack {
                    override fun onErr(err: String?, apiID: Int) {
                        // Error handling is posted to the main looper so the listener can touch
                        // views; the error is reported both to viewListener and, with a fixed
                        // message, to RequestManager.responseCallback.
                        Handler(Looper.getMainLooper()).post{
                            viewListener?.hideLoader()
                            viewListener?.onError(err)
                            RequestManager.responseCallback?.onError(Throwable("Something went wrong please try again"),apiID)
                        }
                    }

                    override fun onResp(resp: String?, apiID: Int) {
                        viewListener?.hideLoader()
                        if(resp != null){
                            questions = processProfileResponce(resp)
                            if(questions.size > 0){
                                showQuestionAtIndex(0)
                            }
                        }
                    }
                },
                5).execute()
    }

    /**
     * Yes swaps the intro for the question layout and starts the fetch. No reports a cancel reason
     * through onSuccess, not onError. Next tries to move one question forward.
     */
    override fun onClick(v: View?) {
        if(v?.id == R.id.btn_yes){
            introView?.visibility = View.GONE
            profileView?.visibility = View.VISIBLE
            getProfileQuestions()
        }else if(v?.id == R.id.btn_no){
            val callBack = ProfileCallBack()
            callBack.reason = "User canceled the registration"
            callback?.onSuccess(callBack)
        }else if(v?.id == R.id.btn_next){
            showQuestionAtIndex(currentIndex + 1)
        }

    }
    /**
     * The label switches from the grey placeholder style to the dark chosen style so the pick is
     * visible before Next is pressed.
     */
    override fun onOptionSelected(option: Option) {
        val selectedText = profileView?.findViewById<TextView>(R.id.selectedText)
        selectedText?.text = option.optionText
        selectedText?.setTextColor(Color.parseColor("#333333"))
        selectedText?.textSize = 16f
        isOptionSelected = true
        // currentQuestion is set by showQuestionAtIndex before options are listed, so it is
        // non-null here. Cities store both the id and the name; other non-birth-year questions
        // store the id; birth years store the text, because every year option is built with id 0.
        if(currentQuestion!!.isDemoGrapic){
            if(currentQuestion!!.demoGrapicText.equals("cities")){
                ansObj.put("city",option.optionID)
                ansObj.put("city_name",option.optionText)
            }else if(!option.isDOB){
                ansObj.put(currentQuestion!!.demoGrapicText,option.optionID)
            }else{
                ansObj.put(currentQuestion!!.demoGrapicText,option.optionText)
            }
        }
    }
    /**
     * Reads the first entry of RequestManager.surveys, so at least one survey must be loaded
     * before this call.
     */
    fun setup(callback:Callback<ProfileCallBack>){
        this.callback = callback
        val survey = RequestManager.surveys.first()
        introView?.findViewById<TextView>(R.id.headar)?.text = survey?.textConsentIntroHeader
        // Html.fromHtml with a mode flag exists only from API 24 (N); older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            introView?.findViewById<TextView>(R.id.intro_content)?.text = Html.fromHtml(
                survey?.textConsentDescription,
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            introView?.findViewById<TextView>(R.id.intro_content)?.text = Html.fromHtml(
                survey?.textConsentDescription
            )
        }
    }
    /**
     * The keyboard is hidden first so it closes on every Next press, including the one that
     * submits or is refused.
     */
    fun showQuestionAtIndex(index:Int){
        val editText = profileView!!.findViewById<EditText>(R.id.inputSearch)
        val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
        if(index < questions.size){
            // Index 0 skips the selection check so the first question can open without a prior
            // pick. Any later index needs isOptionSelected, or a toast is shown instead.
            if(isOptionSelected || index == 0){
                isOptionSelected = false
                currentIndex = index
                val selectedText = profileView?.findViewById<TextView>(R.id.selectedText)
                selectedText?.text = "Select from options"
                selectedText?.setTextColor(Color.parseColor("#828282"))
                selectedText?.textSize = 14f
                currentQuestion = questions[index]
                val question = profileView!!.findViewById<TextView>(R.id.questionText)
                val indexText: TextView = profileView!!.findViewById(R.id.indexText)
                // For the second of five questions this shows " (2/5)".
                indexText.text = " (${(index + 1)}" + "/" + "${questions.size})"
                question?.text = currentQuestion?.questionText
                // Progress counts the shown question as done: index 1 of 5 gives 2 / 5 × 100 = 40.
                val percentage = ((index + 1).toFloat() / questions.size.toFloat()) * 100.toFloat()
                val progressBar = profileView!!.findViewById<ProgressBar>(R.id.progressBarProfile)
                // Clears the previous question's search query before this call's watcher is
                // attached.
                editText.text = null
                val optionListView = profileView!!.findViewById<RecyclerView>(R.id.optionList)
                val nextBtn: Button = profileView!!.findViewById(R.id.btn_next)
                nextBtn.isClickable = false
                nextBtn.setOnClickListener(this)
                // The label becomes "Register" on the final question, since the next press goes to
                // submitAnswer.
                if(index == questions.size - 1){
                    nextBtn.setText("Register")
                }
                val searchLay = profileView?.findViewById<LinearLayout>(R.id.searchContainer)
                // The search box is shown only for long lists, that is 17 or more options.
                if(currentQuestion!!.options.size > 16){
                    searchLay?.visibility = View.VISIBLE
                }else{
                    searchLay?.visibility = View.GONE
                }
                // A watcher is attached on every call to showQuestionAtIndex. It reads the shared
                // currentQuestion when the text changes, so it filters whichever question is
                // current.
                editText.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        val query = s.toString()
                        // Matching ignores case. For query "san", "San Jose" lands in the prefix
                        // list and "Pasanda" only in the contained list. An empty query makes
                        // every option a prefix match, so the full list returns in its original
                        // order.
                        val qrPrefixed = currentQuestion!!.options.filter { it.optionText.startsWith(query, true) }
                        val qrContained = currentQuestion!!.options.filter { it.optionText.contains(query, true) }.toMutableList()
                        // Removing the prefixed from the list
                        qrContained.removeAll(qrPrefixed)
                        // Creating prioritized list
                        val prioritizedList = qrPrefixed.toMutableList()
                        prioritizedList.addAll(qrContained)
                        if(prioritizedList.size > 0){
                            profileView?.findViewById<TextView>(R.id.noResult)?.visibility = View.GONE
                        }else{
                            profileView?.findViewById<TextView>(R.id.noResult)?.visibility = View.VISIBLE
                        }
                        // A new adapter is built for each query rather than updating the old one,
                        // always with this view as the selection listener.
                        val adapter =  RecyclerAdapter(prioritizedList.toTypedArray(),context,this@ProfileQuestionView)
                        optionListView?.adapter = adapter
                        adapter.notifyDataSetChanged()
                    }

                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }
                })
                progressBar?.progress = percentage.toInt()
                // The unfiltered option list is installed each time a question is shown.
                val layoutManager = LinearLayoutManager(context)
                optionListView?.setLayoutManager(layoutManager)
                val adapter =  RecyclerAdapter(currentQuestion!!.options,context,this@ProfileQuestionView)
                optionListView?.adapter = adapter
                adapter.notifyDataSetChanged()
            }else{
                Toast.makeText(context,"Please select a option",Toast.LENGTH_SHORT).show()
            }

        }else{
            if(isOptionSelected || index == 0){
                isOptionSelected = false
                submitAnswer()
            }else{
                Toast.makeText(context,"Please select a option",Toast.LENGTH_SHORT).show()
            }
        }
    }
    /**
     * activeManager is force-unwrapped, so a SurveyManager must be active before the last question
     * is answered. The panel and member ids are written into ansObj just before it is serialised
     * as the request body.
     */
    fun submitAnswer(){
        viewListener?.showLoader()
        val proflerApiDataAPi = SurveyManager.activeManager!!
        ansObj.put("panel_id",proflerApiDataAPi.apiKey)
        ansObj.put("member_id",proflerApiDataAPi.memberID)
        RestTask(Pair("https://surveys.survey-sdk.example/register/storePanelist",ansObj.toString()),
                2,
                object : RestTask.CallBack {
                    override fun onErr(err: String?, apiID: Int) {
                        Handler(Looper.getMainLooper()).post {
                            viewListener?.hideLoader()
                            viewListener?.onError(err)
                            RequestManager.responseCallback?.onError(Throwable("Something went wrong please try again"),apiID)
                        }
                    }

                    // Only the first element of the "data" array is read. The listener is called
                    // only when that array is non-empty; otherwise the loader is hidden and
                    // nothing more happens.
                    override fun onResp(resp: String?, apiID: Int) {
                        viewListener?.hideLoader()
                        val respObj = JSONObject(resp)
                        if(respObj.has("data")){
                            val data = respObj.get("data") as JSONArray
                            val survey = Survey()
                            if(data.length() > 0){
                                val dataObj = data.get(0) as JSONObject
                                if(dataObj.has("url")){
                                    val url = dataObj.get("url") as String
                                    survey.survey_link = url
                                }
                                if(dataObj.has("routed_survey")){
                                    // routed_survey is expected as an integer, and only the value
                                    // 1 counts as routed.
                                    val isRouted = dataObj.get("routed_survey") as Int
                                    survey.routedSurvey = isRouted == 1
                                }
                                // Points, estimated length and category are read only when the
                                // payload has them; missing keys leave the Survey defaults.
                                if(dataObj.has("payload")){
                                    val payload = dataObj.get("payload") as JSONObject
                                    if(payload.has("points")){
                                        val point = payload.get("points") as Int
                                        survey.point = point
                                    }
                                    if(payload.has("estimated_loi")){
                                        val loi = payload.get("estimated_loi") as Int
                                        survey.loi = loi
                                    }
                                    if(payload.has("research_category")){
                                        val category = payload.get("research_category") as String
                                        survey.category_name = category
                                    }
                                }
                                viewListener?.onOptionAnswred(true,survey)
                            }
                        }
                    }
                },
                5).execute()
    }

    /**
     * Entries without "id" are skipped, and entries that are kept must have an integer "id" and a
     * string "value", or the casts throw. The output keeps the input order.
     */
    @Throws(JSONException::class)
    fun processOptions(optionArry: JSONArray,isDOB:Boolean): Array<Option> {
        var options: Array<Option> = emptyArray()
        for (i in 0 until optionArry.length()) {
            val optionObj = optionArry.getJSONObject(i)
            if(optionObj.has("id")){
                val id = optionObj.get("id") as Int
                val option = optionObj.get("value") as String
                options = options.plus(Option(option,id,isDOB))
            }
        }
        return options
    }
    /**
     * Questions are added in a fixed order (cities, year of birth, gender, education, profession,
     * income), whatever the key order in the JSON. Missing sections are skipped, and a missing
     * "data" or "demographics" yields an empty array.
     */
    fun processProfileResponce(resp:String): Array<ProfileQuestion> {
        var questions: Array<ProfileQuestion> = emptyArray()
        val respObj = JSONObject(resp)
        if(respObj.has("data")){
            val dataObj = respObj.get("data") as JSONObject
            if(dataObj.has("demographics")){
                val demograpics  = dataObj.get("demographics") as JSONObject
                if(demograpics.has("cities")){
                    val cities = demograpics.get("cities") as JSONObject
                    val questionText = cities.get("question_text") as String
                    val questionType = cities.get("question_type") as Int
                    val optionArray = cities.get("options") as JSONArray
                    val options = processOptions(optionArray,false)
                    questions = questions.plus(ProfileQuestion(questionText,questionType,options,true,"cities"))
                }
                // min and max arrive as strings of ages, not years, and are turned into birth
                // years relative to the current year.
                if(demograpics.has("year_of_birth")){
                    val city = demograpics.get("year_of_birth") as JSONObject
                    val questionText = city.get("question_text") as String
                    val questionType = city.get("question_type") as Int
                    val optionArray = city.get("min") as String
                    val optionArray2 = city.get("max") as String
                    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                    // Birth years from the youngest (min age) down to the oldest (max age)
                    val startDate = currentYear - optionArray.toInt()
                    val endDate = currentYear - optionArray2.toInt()
                    var options: Array<Option> = emptyArray()
                    // With min "18" and max "20" this gives three years, current−18 down to
                    // current−20, youngest first. If min is larger than max, startDate is below
                    // endDate and the question has no options.
                    if(startDate >= endDate){
                        for ( i in startDate downTo endDate){
                            // Year options get id 0, so onOptionSelected stores their text rather
                            // than their id.
                            options = options.plus(Option(i.toString(),0,true))
                        }
                    }
                    questions = questions.plus(ProfileQuestion(questionText,questionType,options,true,"year_of_birth"))
                }
                if(demograpics.has("gender")){
                    var gender = demograpics.get("gender") as JSONObject
                    var questionText = gender.get("question_text") as String
                    var questionType = gender.get("question_type") as Int
                    val optionArray = gender.get("options") as JSONArray
                    val options = processOptions(optionArray,false)
                    questions = questions.plus(ProfileQuestion(questionText,questionType,options,true,"gender"))
                }
                if(demograpics.has("education")){
                    val education = demograpics.get("education") as JSONObject
                    val questionText = education.get("question_text") as String
                    val questionType = education.get("question_type") as Int
                    val optionArray = education.get("options") as JSONArray
                    val options = processOptions(optionArray,false)
                    questions = questions.plus(ProfileQuestion(questionText,questionType,options,true,"education"))
                }
                if(demograpics.has("profession")){
                    val profession = demograpics.get("profession") as JSONObject
                    val questionText = profession.get("question_text") as String
                    val questionType = profession.get("question_type") as Int
                    val optionArray = profession.get("options") as JSONArray
                    val options = processOptions(optionArray,false)
                    questions = questions.plus(ProfileQuestion(questionText,questionType,options,true,"profession"))
                }
                if(demograpics.has("income")){
                    val profession = demograpics.get("income") as JSONObject
                    val questionText = profession.get("question_text") as String
                    val questionType = profession.get("question_type") as Int
                    val optionArray = profession.get("options") as JSONArray
                    val options = processOptions(optionArray,false)
                    questions = questions.plus(ProfileQuestion(questionText,questionType,options,true,"income"))
                }
            }
        }
        return questions
    }
    companion object{
        /**
         * Shared by every instance of the class, not held per view; showQuestionAtIndex sets it,
         * and onOptionSelected and the search watcher read it.
         */
        var currentQuestion: ProfileQuestion? = null
    }
}
