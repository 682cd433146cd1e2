/*
 * Hosts a SurveyView from the layout and, in onCreate, asks it to load the survey whose id arrives
 * in the "surveyId" intent extra, reporting success or failure with toasts from Constant. A second
 * private path builds the SurveyView in code, fills the root RelativeLayout with it and reports
 * the outcome in non-cancelable AlertDialogs showing the transaction id and status, or the error
 * message and status code. Results delivered to onActivityResult are handed to the layout's
 * SurveyView through uploadFile, and its errors are only logged under TAG.
 */
package com.mitano.paytmsurvey

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import com.obrirex.surveysdk.Callback
import com.obrirex.surveysdk.OnActivityResultCallBack
import com.obrirex.surveysdk.SurveyResponse
import com.obrirex.surveysdk.SurveyView
import com.mitano.R
import com.mitano.base.BaseActivity
import com.mitano.utils.Constant

class SurveyActivity : BaseActivity() {

    /**
     * Both fields are set by findViewById in onCreate and stay null until then; onActivityResult
     * depends on customSurveyView being set.
     */
    private var relativeLayout: RelativeLayout? = null
    private var customSurveyView: SurveyView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_survey)

        // getIntExtra falls back to 0 when the extra is missing; the safe call on intent makes the
        // value nullable, which is why loadSurvey below forces it with !!.
        val intentData=intent?.getIntExtra("surveyId",0)

        relativeLayout = findViewById(R.id.root_layout)
        customSurveyView = findViewById(R.id.custom_survey_view)


        customSurveyView?.loadSurvey(this,intentData!!, object : Callback<SurveyResponse>
        {
            override fun onSuccess(data: SurveyResponse) {
                Constant.showSuccessToast("Survey completed successfully.",this@SurveyActivity)
            }

            override fun onError(t: Throwable?, statusCode: Int?) {
                Constant.showErrorToast(t?.message,this@SurveyActivity)
            }
        })
    }

    /**
     * This local view shadows the customSurveyView field and is never stored in it, so
     * onActivityResult forwards results to the layout's view, not to this one.
     */
    private fun createCustomViewProgrammatically(intentData : Int?){
        val customSurveyView = SurveyView(this)
        customSurveyView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        relativeLayout?.addView(customSurveyView)



        customSurveyView.loadSurvey(this,intentData!!, object : Callback<SurveyResponse>
        {
            override fun onSuccess(data: SurveyResponse) {
                Log.i(TAG, " Survey Complete onSuccess getStatus>>" + data.status)
                Log.i(TAG, " Survey Complete onSuccess getTransactionID>>" + data.transactionID)

                val builder = AlertDialog.Builder(this@SurveyActivity)
                // With setCancelable(false), the dialog closes only through its single button.
                builder.setCancelable(false)
                builder.setTitle("Survey Completed")
                builder.setMessage("Your transcation id is: " + data.transactionID + " and Survey Status is: " + data.status)
                builder.setPositiveButton("Close Survey") { di, i -> di?.dismiss() }
                builder.show()
            }

            override fun onError(t: Throwable?, statusCode: Int?) {
                Log.i(TAG, "onError: Called in activity")

                val builder = AlertDialog.Builder(this@SurveyActivity)
                // As with the success dialog, back presses and outside taps do not close this one.
                builder.setCancelable(false)
                builder.setTitle("Error completing survey")
                builder.setMessage("Reason: " + t?.message + " and Status code " + statusCode)
                builder.setPositiveButton("Ok") { di, i -> di?.dismiss() }
                builder.show()
            }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i(TAG, "onActivityResult: $requestCode $resultCode $data")

        // Nothing is forwarded when onCreate has not found the view, so uploadFile is only reached
        // with a non-null field.
        if (customSurveyView == null)
            return
        customSurveyView.let {
            customSurveyView?.uploadFile(
                requestCode,
                resultCode,
                data,
                object : OnActivityResultCallBack<String?> {
                    override fun onError(t: Throwable?, resultCode: Int) {
                        t?.printStackTrace()
                        Log.e(TAG, "Error: " + t?.message + " code: " + resultCode)
                    }

                    override fun onSuccess(data: String?) {}
                })
        }
    }
}
