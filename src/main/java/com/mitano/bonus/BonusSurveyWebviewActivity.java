/*
 * Shows a survey page in a WebView from the "SURVEY_URL" intent extra and watches for navigation
 * to the "REDIRECT_SURVEY_URL" extra. When that URL starts loading, both back routes are locked.
 * Two seconds later the activity returns RESULT_OK with "DONE" as EXTRA_TEXT and closes. Without a
 * network, a notice view replaces the WebView; a missing or empty URL closes the screen at once.
 */
package com.mitano.bonus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitano.R;
import com.mitano.base.BaseActivity;

public class BonusSurveyWebviewActivity extends BaseActivity {

    @BindView(R.id.webwiew)
    WebView webwiew;
    @BindView(R.id.header_text)
    AppCompatTextView header_text;
    @BindView(R.id.network_iv)
    AppCompatTextView network_iv;
    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;
    /**
     * The empty default means there is no survey to show, which leads to finish in onCreate.
     */
    private String donateURL = "";
    /**
     * Becomes null when only SURVEY_URL is supplied; the client checks for that.
     */
    private String paytmRedirectURL = "";
    /**
     * Set once the redirect URL is seen. From then on neither back route closes the screen, so
     * only the timed finish does.
     */
    private boolean paymentDone = false;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_survey);
        ButterKnife.bind(this);

        header_text.setText("Bonus Survey");

        Intent intent = getIntent();
        if (intent!=null && intent.hasExtra("SURVEY_URL")) {
            donateURL = intent.getStringExtra("SURVEY_URL");
            // Read only inside the SURVEY_URL branch, so without that extra both URLs stay empty.
            paytmRedirectURL = intent.getStringExtra("REDIRECT_SURVEY_URL");
        }

        if(donateURL!=null && !donateURL.equalsIgnoreCase("")){
            // Checked once here; this code does not react to a connection lost later.
            boolean networkConnected = isNetworkConnected();

            if(networkConnected){
                webwiew.setWebViewClient(new myWebClient());
                webwiew.loadUrl(donateURL);
                webwiew.setVisibility(View.VISIBLE);
                webwiew.setVerticalScrollBarEnabled(true);
                webwiew.setHorizontalScrollBarEnabled(true);
                webwiew.getSettings().setJavaScriptEnabled(true);
                webwiew.getSettings().setBuiltInZoomControls(true);
                webwiew.getSettings().setLoadWithOverviewMode(true);
                webwiew.getSettings().setUseWideViewPort(true);
                webwiew.getSettings().setDomStorageEnabled(true);
                network_iv.setVisibility(View.GONE);
            } else {
                // Offline, the page is never loaded and the screen stays open showing network_iv
                // until the user leaves.
                webwiew.setVisibility(View.GONE);
                network_iv.setVisibility(View.VISIBLE);
            }
        } else {
            // Reached when the extra is absent, null or empty.
            finish();
            slideRightToLeft();
        }
    }

    @OnClick(R.id.join_back_view)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.join_back_view:
                // Ignored once the redirect has been seen, so the user cannot leave before the
                // result is set.
                if(!paymentDone){
                    finish();
                    slideRightToLeft();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if(!paymentDone){
            finish();
            slideRightToLeft();
        }
    }

    public class myWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if(paytmRedirectURL!=null && !paytmRedirectURL.equalsIgnoreCase("")){
                // The match ignores case but covers the whole URL string, so a redirect with a
                // different path or extra query text does not count.
                if(paytmRedirectURL.equalsIgnoreCase(url)){
                    paymentDone = true;
                    // Runs for 2000 ms with 500 ms ticks that do nothing; only onFinish matters.
                    new CountDownTimer(2000, 500) {
                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {
                            Intent intent = new Intent();
                            intent.putExtra(Intent.EXTRA_TEXT, "DONE");
                            // The caller receives RESULT_OK with "DONE" under EXTRA_TEXT.
                            setResult(RESULT_OK, intent);
                            finish();
                            slideRightToLeft();
                        }
                    }.start();
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load every navigation itself, so the redirect
            // passes through onPageStarted.
            return false;
        }
    }
}
