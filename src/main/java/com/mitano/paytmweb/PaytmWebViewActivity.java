package com.mitano.paytmweb;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.utils.SharedData;

/**
 * Paytm payment page for a challenge entry fee ("PAYTM_LINK"). When the page reaches
 * "PAYTM_REDIRECT_URL" the screen returns RESULT_OK with Intent.EXTRA_TEXT "DONE"; back is blocked
 * from then on.
 */
public class PaytmWebViewActivity extends BaseActivity {

    @BindView(R.id.webwiew)
    WebView webwiew;
    @BindView(R.id.network_iv)
    AppCompatTextView network_iv;
    @BindView(R.id.header_text)
    AppCompatTextView header_text;
    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;

    private String paytmURL = "";
    private String paytmRedirectURL = "";
    private boolean paymentDone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytm_webview);
        ButterKnife.bind(this);
        header_text.setText(getResources().getString(R.string.payment));

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("PAYTM_LINK")) {
            paytmURL = intent.getStringExtra("PAYTM_LINK");
            paytmRedirectURL = intent.getStringExtra("PAYTM_REDIRECT_URL");
        }
        if (paytmURL == null || paytmURL.equalsIgnoreCase("")) {
            finish();
            slideRightToLeft();
        } else {
            paytmURL = paytmURL + "&userid=" + SharedData.getString(PaytmWebViewActivity.this, "USER_ID");
            if (isNetworkConnected()) {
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

    @OnClick(R.id.join_back_view)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.join_back_view:
                onBackPressed();
                break;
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
            if (paytmRedirectURL != null && !paytmRedirectURL.equalsIgnoreCase("") && paytmRedirectURL.equalsIgnoreCase(url)) {
                paymentDone = true;
                // Leaves the redirect page on screen for 2 s before returning.
                new CountDownTimer(2000, 500) {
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
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    }
}
