/*
 * Opens the payment link from the intent in a WebView, with the stored user id added, and watches
 * page loads for the redirect URL from the intent. When that URL starts loading, the screen marks
 * the payment done and, after two seconds, returns RESULT_OK with "DONE" in EXTRA_TEXT. Without a
 * link the screen closes at once, and when offline it shows network_iv instead of the page.
 */
package com.mitano.subscription;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.utils.SharedData;

public class SubscriptionWebViewActivity extends BaseActivity {

    @BindView(R.id.webwiew)
    WebView webwiew;
    private String paytmURL = "";
    private String paytmRedirectURL = "";
    /**
     * Set once the redirect page starts; from then on back presses are ignored so that the timer
     * can deliver the result.
     */
    private boolean paymentDone = false;
    @BindView(R.id.network_iv)
    AppCompatTextView network_iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_webview);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("PAYTM_LINK")) {
            paytmURL = intent.getStringExtra("PAYTM_LINK");
            paytmRedirectURL = intent.getStringExtra("PAYTM_REDIRECT_URL");
        }
        if (paytmURL == null || paytmURL.equalsIgnoreCase("")) {
            finish();
            slideRightToLeft();
        } else {
            // Assumes the link already has a query part; for example "...?order=5" becomes
            // "...?order=5&userid=" followed by the stored id.
            paytmURL = paytmURL + "&userid=" + SharedData.getString(SubscriptionWebViewActivity.this, "USER_ID");
            if (isNetworkConnected()) {
                webwiew.getSettings().setAppCacheEnabled(false);
                webwiew.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                webwiew.setWebViewClient(new myWebClient());
                webwiew.setVisibility(View.VISIBLE);
                webwiew.setVerticalScrollBarEnabled(true);
                webwiew.setHorizontalScrollBarEnabled(true);
                webwiew.getSettings().setJavaScriptEnabled(true);
                webwiew.getSettings().setBuiltInZoomControls(true);
                webwiew.loadUrl(paytmURL);
                network_iv.setVisibility(View.GONE);
            } else {
                webwiew.setVisibility(View.GONE);
                network_iv.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onBackPressed() {
        if (!paymentDone) {
            finish();
            slideRightToLeft();
        }
    }

    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The match is exact apart from case, so a redirect that carries extra parameters does
            // not trigger it.
            if (paytmRedirectURL != null && !paytmRedirectURL.equalsIgnoreCase("") && paytmRedirectURL.equalsIgnoreCase(url)) {
                paymentDone = true;
                // Runs 2000 ms with ticks every 500 ms; the ticks do nothing, so the only effect
                // is a two-second delay before onFinish.
                new CountDownTimer(2000, 500) { // adjust the milli seconds here
                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        Intent intent = new Intent();
                        intent.putExtra(Intent.EXTRA_TEXT, "DONE");
                        setResult(RESULT_OK, intent);
                        finish();
                        slideRightToLeft();
                    }
                }.start();

            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load every link itself, so redirects stay in this
            // view and reach onPageStarted.
            return false;
        }
    }
}
