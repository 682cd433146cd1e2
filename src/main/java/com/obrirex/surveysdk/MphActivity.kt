/*
 * Runs a survey flow inside an activity with two WebViews: a main one that shows survey pages and
 * a bottom one that shows an unsubscribe page. On a fresh start it reads the active SurveyManager
 * for window style, border color, extra query parameters and member and API IDs. It then either
 * loads a survey URL passed in the launching intent, or fetches the survey list and shows it,
 * loading at once when exactly one survey comes back. loading_url is the shared state: intent
 * extras, list taps and finished page loads set it, and loadSurvey and the network receiver load
 * from it. Results arrive through the JavaScript bridge's complete method or through REST
 * responses in onResp, and both paths report a SurveyResponse to RequestManager's callback and
 * then finish the activity.
 */
package com.obrirex.surveysdk

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements RestTask.CallBack so fetchSurveyRoute can pass this activity as the listener; replies
 * come back through onResp and onErr, tagged with a code that selects how they are parsed.
 */
class MphActivity : AppCompatActivity(), RestTask.CallBack {

    /**
     * Assigned in setupWebViews, so every use through !! depends on onCreate having run that setup
     * first.
     */
    private var mainWebView: WebView? = null
    /**
     * Its client moves certain pages from this view into the main view.
     */
    private var bottomWebView: WebView? = null
    /**
     * Gets the manager's color as background and is resized by applyWindowLayout for the bordered
     * view types.
     */
    private var dialogBorder: RelativeLayout? = null
    private var surveyContainer: RelativeLayout? = null

    /**
     * The URL loadSurvey and NetworkChangeReceiver load; it carries the extra params when it was
     * set from the intent or a list tap.
     */
    private var loading_url: String? = null
    private var networkReceiver: NetworkChangeReceiver? = null
    /**
     * Pairs added to each survey URL as query parameters; stays empty unless the manager supplies
     * a map.
     */
    private var extra_params: HashMap<String, String> = HashMap()
    /**
     * Set from the intent extra or the tapped list row.
     */
    private var surveyIndex: Int = 0

    private var surveyManager: SurveyManager? = null
    private lateinit var surveyList: ListView
    /**
     * Latest list from getSurveyList, read by the row click handler through getData.
     */
    private var surveys: List<Survey>? = null
    /**
     * Pending file chooser callback: set by onShowFileChooser, answered and cleared in
     * onActivityResult under request code 1.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private val mainWebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // The app's own error pages are not kept, so a reconnect reloads the survey.
            if (!url.startsWith("file:///android_asset/")) loading_url = url
            // A finished redirect page on the survey host's domain starts the route request, whose
            // reply comes back through onResp or onErr.
            if (url.contains("redirect") && (url.contains("://surveys.questhost.example")
                        || url.contains("://www.surveys.questhost.example"))
            ) {
                fetchSurveyRoute()
            }


        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // Any load error replaces the page with a bundled asset; because onPageFinished skips
            // asset URLs, loading_url still points at the survey page.
            mainWebView!!.loadUrl("file:///android_asset/somthing_went_wrong.html")
        }
    }
    private val bottomWebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Forces a redraw of the bottom view half a second after each load.
            bottomWebView!!.postInvalidateDelayed(500)
            // Unsubscribe, confirmation and help pages from the survey host's domain are loaded
            // again in the main view; other URLs stay in the bottom view only.
            if (url.contains("unregister") || url.contains("areyousure") || url.contains("help")) {
                if (url.contains("://surveys.questhost.example") || url.contains("://www.surveys.questhost.example")) {
                    mainWebView!!.loadUrl(url)
                }
            }

        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // A failed bottom page is replaced by a bundled blank page.
            bottomWebView!!.loadUrl("file:///android_asset/blankpage.html")
        }

    }

    /**
     * Hides the list, brings the survey container and close button to the front, then loads
     * loading_url in the main view and the member's unsubscribe page in the bottom view.
     * surveyManager must be non-null here.
     */
    private fun loadSurvey() {
        surveyList.visibility = View.GONE
        surveyContainer!!.visibility = View.VISIBLE
        surveyContainer!!.bringToFront()
        findViewById<View>(R.id.close).bringToFront()
        Log.d(TAG, "loadSurvey loading_url: $loading_url")
        mainWebView!!.loadUrl(loading_url)
        // For example, apiKey "k1" and memberID "m9" end the path in "unsuburl/k1/m9".
        val unsub_url: String =
            "https://surveys.questhost.example/register/unsuburl/" + surveyManager!!.apiKey + "/" + surveyManager!!.memberID
        bottomWebView!!.loadUrl(unsub_url)
    }

    private fun showSurveyList() {

        // The list is fetched asynchronously; the list view stays hidden until this callback
        // decides what to show.
        surveyManager!!.getSurveyList(object : Callback<List<Survey>> {
            override fun onSuccess(data: List<Survey>) {
                // Stored before branching so the row click handler indexes the same list that the
                // adapter shows.
                setData(data)
                // With exactly one survey the list is skipped and that survey's link, plus extra
                // params, is loaded at once.
                if (data.size == 1) {
                    loading_url = data[0].survey_link
                    loading_url = appendExtraParams(loading_url!!)
                    loadSurvey()
                } else {
                    if (data.size == 1) {
                        if (data[0].category_name == null) {
                            loading_url = data[0].survey_link
                            loadSurvey()
                            return
                        }
                        if (data[0].category_name?.isEmpty()!!) {
                            loading_url = data[0].survey_link
                            loadSurvey()
                            return
                        }
                    }
                    // With zero or several surveys the header text and list are shown above the
                    // survey container.
                    val surveyAvilableTxt =
                        findViewById<View>(R.id.survey_avilable_txt)
                    surveyAvilableTxt.visibility = View.VISIBLE
                    surveyList.visibility = View.VISIBLE
                    surveyList.bringToFront()
                    findViewById<View>(R.id.close).bringToFront()
                    // Tapping row i loads survey i from the stored list with the extra params
                    // appended.
                    surveyList.onItemClickListener = object : AdapterView.OnItemClickListener {
                        override fun onItemClick(
                            adapterView: AdapterView<*>?,
                            view: View?,
                            i: Int,
                            l: Long
                        ) {
                            if (getData() != null) {
                                if (getData()!!.size != 0) {
                                    surveyIndex = i
                                    loading_url = getData()!![i].survey_link
                                    loading_url = appendExtraParams(loading_url!!)
                                    loadSurvey()
                                }
                            }
                        }
                    }
                    // The survey container stays hidden until a row is tapped.
                    surveyContainer!!.visibility = View.GONE
                    surveyList.adapter = SurveyListAdapter(this@MphActivity, data)
                }
            }

            // A failed list request changes no view.
            override fun onError(error: Throwable?, code: Int?) {}
        })
    }

    /**
     * Builds both WebViews and looks up the layout's views; onCreate calls it before anything that
     * touches those fields.
     */
    private fun setupWebViews() {
        // Window features must be requested before setContentView adds content, so this comes
        // first.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.survey_web)

        mainWebView = findViewById<View>(R.id.main_webview) as WebView
        bottomWebView = findViewById<View>(R.id.unsubscribe_webview) as WebView
        mainWebView!!.settings.javaScriptEnabled = true
        mainWebView!!.settings.domStorageEnabled = true
        mainWebView!!.settings.pluginState = WebSettings.PluginState.ON
        mainWebView!!.settings.setSupportZoom(true)

        mainWebView!!.clearCache(true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mainWebView!!.settings.allowFileAccessFromFileURLs = true
        }

        mainWebView!!.settings.allowFileAccess = true
        mainWebView!!.settings.javaScriptCanOpenWindowsAutomatically = true
        // Page script reaches JSInterface under the name "Android", for example
        // Android.complete(txID, point, status).
        mainWebView!!.addJavascriptInterface(
            JSInterface(this),
            "Android"
        )
        mainWebView!!.settings.setGeolocationEnabled(true)
        mainWebView!!.settings.setLoadsImagesAutomatically(true)
        mainWebView!!.webViewClient = mainWebViewClient
        // Returning true from onConsoleMessage marks console output as handled, so page logs are
        // not passed on.
        mainWebView!!.webChromeClient = object : ChromeClient() {
            override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
                return true
            }
        }
        // A small placeholder page shows until a survey URL is loaded.
        mainWebView!!.loadDataWithBaseURL(
            "",
            "<html><head></head><body><center><small>Loading...</small></center></body></html>",
            "text/html",
            "utf-8",
            ""
        )

        bottomWebView!!.settings.javaScriptEnabled = true
        bottomWebView!!.settings.domStorageEnabled = true

        // KitKat and newer get a hardware layer, Honeycomb up to KitKat a software layer; older
        // versions keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mainWebView!!.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mainWebView!!.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        bottomWebView!!.webViewClient = bottomWebViewClient
        // These lookups need setContentView to have run above.
        dialogBorder = findViewById<View>(R.id.dialog_border) as RelativeLayout
        surveyList = findViewById<View>(R.id.survey_list) as ListView
        surveyContainer = findViewById<View>(R.id.survey_view) as RelativeLayout

    }

    /**
     * Theme and window flags are set before super.onCreate and before setupWebViews sets the
     * content view, since themes and window features apply only before content exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        surveyManager = SurveyManager.getActiveManager()
        if (surveyManager != null) {
            if (surveyManager!!.viewType != null) {
                if (surveyManager!!.viewType === ViewType.FULL_SCREEN) {
                    setTheme(R.style.Theme_AppCompat_NoActionBar)
                } else if (surveyManager!!.viewType === ViewType.FULL_SCREEN_NO_TITLE) {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    setTheme(R.style.Theme_AppCompat_NoActionBar)
                    window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                }
            }
        }
        super.onCreate(savedInstanceState)
        setupWebViews()
        // The store opened with flag true is cleared on every creation, including recreation,
        // while setIDS below writes new IDs only on a fresh start.
        SharedPref(this, true).clear()

        // Connectivity and wifi state changes drive NetworkChangeReceiver; it is unregistered in
        // onDestroy.
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        networkReceiver = NetworkChangeReceiver()
        registerReceiver(networkReceiver, filter)



        // Sizing, color, params and survey loading run only on a fresh start, not when the
        // activity is recreated with saved state.
        if (savedInstanceState == null) {

            if (surveyManager != null) {
                // viewType must be non-null here, since !! throws otherwise.
                applyViewType(surveyManager!!.viewType!!)
                val hex_color = surveyManager!!.color
                if (hex_color != null) {
                    if (hex_color.length > 0) {
                        // Color.parseColor throws IllegalArgumentException for an unknown color
                        // string; the catch leaves the border's default background.
                        try {
                            dialogBorder!!.setBackgroundColor(Color.parseColor(hex_color))
                        } catch (e: IllegalArgumentException) {
                        }

                    }
                }
                if (surveyManager!!.extraParms != null) {
                    extra_params = surveyManager!!.extraParms!!
                }
                val sharedPref = SharedPref(this, true)
                sharedPref.setIDS(surveyManager!!.memberID, surveyManager!!.apiKey)

                if (intent.hasExtra("surveyIndex")) surveyIndex =
                    intent.getIntExtra("surveyIndex", 0)

                // A survey_url extra loads that survey directly; without it the list is fetched
                // and shown.
                if (intent.hasExtra("survey_url")) {
                    loading_url = intent.getStringExtra("survey_url")
                    loading_url = appendExtraParams(loading_url!!)
                    loadSurvey()
                } else {

                    surveyList.visibility = View.GONE
                    showSurveyList()
                }

            }
        }


    }

    /**
     * Pairs with registerReceiver in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver)
        }
    }

    /**
     * Sizes the window for the bordered view types, then sizes dialogBorder to match through
     * applyWindowLayout. For FULL_NO_STATUSBAR on a 1080x1920 screen with a 63 px status bar, the
     * window becomes 954 wide (1080 - 2*63) and 1857 high (1920 - 63). Other types leave the
     * window attributes unchanged.
     */
    private fun applyViewType(type: ViewType) {
        var type = type
        if (type == null) {
            type = ViewType.FULL_SCREEN
        }
        val wmlp = window.attributes
        val display = windowManager.defaultDisplay
        var width: Int
        var height: Int
        when (type) {
            ViewType.FULL_NO_STATUSBAR -> {
                height = 0
                width = 0
                // Below API 13 width and height stay 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                    val size = Point()
                    display.getSize(size)
                    width = size.x
                    height = size.y
                }
                val statusHeight = statusBarHeight
                wmlp.height = height - statusHeight
                wmlp.width = width - statusHeight * 2
                window.attributes = wmlp
            }
            ViewType.PERCENTAGE -> {
                height = 0
                width = 0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                    val size = Point()
                    display.getSize(size)
                    width = size.x
                    height = size.y
                }
                // Example for 1080x1920: vertical margin 192 and horizontal margin 108, so 108 is
                // used; height becomes 1920 - (108 + 63) = 1749 and width 1080 - 108 = 972.
                var verticalMargin = height * 10 / 100
                val horizontalMargin = width * 10 / 100
                // The smaller of the two 10% margins is taken off both dimensions.
                if (verticalMargin > horizontalMargin) verticalMargin = horizontalMargin
                wmlp.height = height - (verticalMargin + statusBarHeight)
                wmlp.width = width - verticalMargin
                window.attributes = wmlp
            }
            else -> {
            }
        }

        applyWindowLayout(type)
    }

    /**
     * Applies the same sizes as applyViewType to dialogBorder and attaches a ContentResizer.
     * FULL_SCREEN only gets the resizer. Each call creates another ContentResizer, so each adds
     * its own global layout listener.
     */
    private fun applyWindowLayout(type: ViewType) {
        val display = windowManager.defaultDisplay
        var height: Int
        var width: Int
        var horizontalMargin: Int
        when (type) {
            ViewType.FULL_SCREEN -> ContentResizer(this)
            ViewType.FULL_NO_STATUSBAR -> {
                height = 0
                width = 0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                    val size = Point()
                    display.getSize(size)
                    width = size.x
                    height = size.y
                }

                val statusHeight = statusBarHeight
                val layout = RelativeLayout.LayoutParams(
                    width - statusHeight * 2,
                    height - statusHeight
                )
                // The bottom margin equals the status bar height.
                layout.setMargins(0, 0, 0, statusHeight)
                dialogBorder!!.layoutParams = layout
                ContentResizer(this)
            }
            ViewType.PERCENTAGE -> {
                height = 0
                width = 0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                    val size = Point()
                    display.getSize(size)
                    width = size.x
                    height = size.y
                }

                var verticalMargin = height * 10 / 100
                horizontalMargin = width * 10 / 100
                if (verticalMargin > horizontalMargin) verticalMargin = horizontalMargin
                width -= verticalMargin
                height -= verticalMargin + statusBarHeight
                val layout = RelativeLayout.LayoutParams(width, height)
                dialogBorder!!.layoutParams = layout
                ContentResizer(this)
            }
            else -> {
            }
        }
    }

    /**
     * Appends extra_params to a URL, joining with "&" when it already has a query and "?"
     * otherwise. Example: "s?id=1" with {a: "b c"} gives "s?id=1&a=b%20c". With an empty map
     * encodedQuery is null and the URL comes back unchanged. HashMap iteration order sets the
     * order of the appended pairs, so that order is not fixed.
     */
    private fun appendExtraParams(loading_url: String): String {
        var type = "?"
        if (loading_url.contains("?")) {
            type = "&"
        }

        val builder = Uri.Builder()
        for (extra_key in extra_params.keys) {
            Log.d(TAG, "extra_key: $extra_key")
            builder.appendQueryParameter(extra_key, extra_params[extra_key])
        }

        val uri = builder.build()
        return if (uri.encodedQuery == null) loading_url else loading_url + type + uri.encodedQuery
    }

    /**
     * Reads the platform's status_bar_height dimension; if the identifier is not found it yields
     * 0.
     */
    val statusBarHeight: Int
        get() {
            val statusbarid = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (statusbarid > 0) resources.getDimensionPixelSize(statusbarid) else 0
        }

    /**
     * Request code 1 belongs to the file chooser; a result code of 0 (cancel) answers with an
     * empty array, and any other result answers with the returned data URI.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 1 && filePathCallback != null) {
            if (resultCode == 0) {
                filePathCallback!!.onReceiveValue(arrayOf())
                filePathCallback = null
            } else {

                val uri = Uri.parse(intent?.dataString)
                filePathCallback!!.onReceiveValue(arrayOf(uri))
                filePathCallback = null
            }

        } else {
            super.onActivityResult(requestCode, resultCode, intent)
        }

    }


    /**
     * Expects a "points:transactionId" string; for example "25:abc" sets Constants.Points to 25
     * and Transaction_Id to "abc", reports completion and finishes. A non-numeric points part
     * throws NumberFormatException, which is caught, and the activity stays open.
     */
    private fun handleSurveyResult(response: String?) {
        if (response != null) {
            val strArr = response.split(":").toTypedArray()
            try {
                Constants.Points = Integer.parseInt(strArr[0])
                Constants.Transaction_Id = strArr[1]
                val surveyResponse = SurveyResponse()
                surveyResponse.transactionID = Constants.Transaction_Id
                surveyResponse.setStatus("complete")
                val responseCallback = RequestManager.getResponseCallback()
                responseCallback?.onSuccess(surveyResponse)
                finish()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Expects JSON such as {"data":"tx1"}, which reports a completion with transaction ID "tx1"
     * and finishes. JSON without "data" does nothing, and unparsable text is caught.
     */
    private fun handleJsonResponse(response: String?) {
        if (response != null) {
            try {
                val jsonObject = JSONObject(response)
                if (jsonObject.has("data")) {
                    val transactionId = jsonObject.getString("data")

                    val surveyResponse = SurveyResponse()
                    surveyResponse.transactionID = transactionId
                    surveyResponse.setStatus("complete")
                    val responseCallback = RequestManager.getResponseCallback()
                    responseCallback?.onSuccess(surveyResponse)
                    finish()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

    }

    /**
     * Code 2 is parsed as the colon form and code 3 as JSON; any other code is ignored.
     */
    override fun onResp(response: String?, what: Int) {
        when (what) {
            2 -> handleSurveyResult(response)
            3 -> handleJsonResponse(response)
        }
    }

    /**
     * runOnUiThread lets the toast be shown when this callback arrives off the main thread.
     */
    override fun onErr(error: String?, what: Int) {
        this.runOnUiThread(object : Runnable {
            override fun run() {
                Toast.makeText(this@MphActivity, "Something Went Wrong", Toast.LENGTH_LONG)
                    .show()
            }
        })
    }

    /**
     * WebChromeClient that asks the user before it grants geolocation and permission requests,
     * and opens a file chooser.
     */
    open inner class ChromeClient : WebChromeClient() {
        /**
         * The last argument false means the grant is not retained for later requests.
         */
        override fun onGeolocationPermissionsShowPrompt(
            origin: String,
            callback: GeolocationPermissions.Callback
        ) {
            // The user's answer holds for this request only.
            AlertDialog.Builder(this@MphActivity).setCancelable(false)
                .setMessage("$origin wants to use your location")
                .setPositiveButton("Allow") { _, _ -> callback.invoke(origin, true, false) }
                .setNegativeButton("Deny") { _, _ -> callback.invoke(origin, false, false) }
                .show()
        }

        override fun onPermissionRequest(request: PermissionRequest) {
            // Allow grants every resource the page asked for; Deny refuses all of them.
            AlertDialog.Builder(this@MphActivity).setCancelable(false)
                .setMessage("${request.origin} wants to use your camera or microphone")
                .setPositiveButton("Allow") { _, _ -> request.grant(request.resources) }
                .setNegativeButton("Deny") { _, _ -> request.deny() }
                .show()
        }

        /**
         * Opens a system picker for any content type and returns true to tell WebView the app
         * handles the chooser. A still-pending callback gets null first, so an earlier request is
         * not left unanswered when it is replaced.
         */
        override fun onShowFileChooser(
            webView: WebView,
            filePath: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            if (filePathCallback != null) {
                filePathCallback!!.onReceiveValue(null)
            }

            filePathCallback = filePath
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"
            this@MphActivity.startActivityForResult(intent, 1)
            return true
        }
    }

    // Resizes the content view when the soft keyboard changes the visible window height.
    private inner class ContentResizer(
        activity: Activity
    ) {
        /**
         * First child of the content frame, which is the layout set by setContentView.
         */
        private val childOfContent: View
        /**
         * Starts at 0, so the first layout pass always resizes.
         */
        private var usableHeightPrevious: Int = 0
        private val contentLayout: android.widget.FrameLayout.LayoutParams

        /**
         * Registers the layout listener on the content child; its layout params must be
         * FrameLayout.LayoutParams or the cast throws.
         */
        init {
            val content = (activity.findViewById<View>(android.R.id.content) as FrameLayout).getChildAt(0)
            childOfContent = content
            childOfContent.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener { resizeContent() })
            contentLayout = childOfContent.layoutParams as android.widget.FrameLayout.LayoutParams
        }

        /**
         * Runs on every global layout but acts only when the visible height changed. Example: root
         * height 1920 and visible height 1100 gives a difference of 820, more than 1920/4 = 480,
         * so the content is set to 1100; visible height 1857 gives 63, so the content is set back
         * to 1920.
         */
        private fun resizeContent() {
            val usableHeightNow = computeUsableHeight()
            if (usableHeightNow != usableHeightPrevious) {
                val windowHeight = childOfContent.rootView.height
                val heightDifference = windowHeight - usableHeightNow
                if (heightDifference > windowHeight / 4) {
                    // keyboard probably just became visible
                    contentLayout.height = windowHeight - heightDifference
                } else {
                    // keyboard probably just became hidden
                    contentLayout.height = windowHeight
                }

                childOfContent.requestLayout()
                usableHeightPrevious = usableHeightNow
            }
        }

        /**
         * Height of the window area left visible by system bars and the keyboard.
         */
        private fun computeUsableHeight(): Int {
            val r = Rect()
            childOfContent.getWindowVisibleDisplayFrame(r)
            return r.bottom - r.top
        }
    }

    /**
     * Offline shows a bundled no-internet page; back online reloads loading_url, which still holds
     * the last non-asset page because onPageFinished skips asset URLs.
     */
    inner class NetworkChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val cm =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // The wifi info is dereferenced without a null check, so this relies on the device
            // reporting a wifi network.
            val wifi = cm
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            val mobile = cm
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE)


            // A wifi-only device has no mobile network info.
            if (!wifi.isConnected && mobile?.isConnected != true) {
                // Internet is not Connected.
                mainWebView!!.loadUrl("file:///android_asset/nointernet.html")
            } else {
                Log.d(TAG, "NetworkChangeReceiver loading_url: $loading_url")
                mainWebView!!.loadUrl(loading_url)
            }

        }
    }

    /**
     * JavaScript Interface. Web code can access methods in here
     * (as long as they have the @JavascriptInterface annotation)
     */
    inner class JSInterface(context: Context) {

        /**
         * Called from page script; exceptions from the handler are caught and printed so they do
         * not escape to the bridge.
         */
        @JavascriptInterface
        fun complete(txID: String, point: String, status: String) {
            try {
                handleStatusCallback(txID, point, status)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * "complete" reports the transaction ID after a delay; the listed end statuses report only the
     * status after 10 seconds; any other status is ignored.
     */
    private fun handleStatusCallback(txID: String, point: String, status: String) {
        val delay = 10000

        when (status) {
            "complete" -> finishWithDelay(txID, point)
            "thankyou", "quota_full", "early_screen_out", "screener_screen_out", "pre_route_screen_out", "no_surveys", "unregister" -> Handler().postDelayed(
                {
                    val surveyResponse = SurveyResponse()
                    surveyResponse.setStatus(status)
                    val responseCallback = RequestManager.getResponseCallback()
                    responseCallback?.onSuccess(surveyResponse)
                    // Cleared so later network changes have no survey URL to reload.
                    loading_url = null
                    finish()
                }, delay.toLong()
            )
        }
    }

    /**
     * Builds the route request from the stored app ID, which must be non-null, and the stored
     * member ID, falling back to the device ID when none is stored.
     */
    private fun fetchSurveyRoute() {
        val sharedPref = SharedPref(this, false)
        val params = HashMap<String, String>()
        params["app_id"] = sharedPref.appid!!
        params["member_id"] = sharedPref.memid ?: GeneralUtil.getDeviceID(this)
        val URL_post = GeneralUtil.getFinalUrl(params, "https://surveys.questhost.example/survey_route/get_survey")
        RestTask(URL_post, 2, this, 1).execute()
    }

    /**
     * Reports a completed SurveyResponse with this transaction ID and finishes the activity 10 000
     * ms later.
     */
    private fun finishWithDelay(transactionId: String, point: String) {
        val delayMillis = 10 * 1000

        Handler().postDelayed({
            val surveyResponse = SurveyResponse().apply {
                this.transactionID = transactionId
                setStatus("complete")
            }

            val responseCallback = RequestManager.getResponseCallback()
            responseCallback?.onSuccess(surveyResponse)
            finish()
        }, delayMillis.toLong())
    }

    /**
     * Takes a View so it fits a click handler's signature; it behaves like a back press.
     */
    fun close(view: View) {
        onBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Result code 0 is the cancel result.
        setResult(0)
        finish()
    }


    fun getData(): List<Survey>? {
        return surveys
    }

    fun setData(surveys: List<Survey>) {
        this.surveys = surveys
    }

    /**
     * Re-applies the window and border sizes from the new display size; each call also attaches
     * another ContentResizer.
     */
    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (surveyManager != null) {
            if (surveyManager!!.viewType != null) {
                applyViewType(surveyManager!!.viewType!!)
            }
        }

    }

    companion object {
        @JvmStatic
        fun startSurveyActivity(context: Context, surveyUrl: String?, index: Int) {
            val intent = Intent(context, MphActivity::class.java)
            intent.putExtra("survey_url", surveyUrl)
            intent.putExtra("surveyIndex", index)
            context.startActivity(intent)

        }

        @JvmStatic
        fun startSurveyActivity(context: Context) {
            val intent = Intent(context, MphActivity::class.java)
            context.startActivity(intent)

        }

    }
}
