/*
 * Opens the donation page whose URL DonateMitano saved as DONATE_URL in SharedData, and shows it
 * in a WebView inside this activity. With no saved URL the screen closes at once. With no network,
 * the network_iv message is shown in place of the WebView. Back navigation, from the back view or
 * the system key, closes the screen only while paymentDone is false.
 */
package com.mitano.donate;

import android.graphics.Bitmap;
import android.os.Bundle;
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

public class DonatePaytmActivity extends BaseActivity {

    @BindView(R.id.webwiew)
    WebView webwiew;
    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;
    @BindView(R.id.header_text)
    AppCompatTextView header_text;
    @BindView(R.id.network_iv)
    AppCompatTextView network_iv;

    private String donateURL = "";
    private boolean paymentDone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytm_webview);
        ButterKnife.bind(this);
        header_text.setText("Donate");

        donateURL = SharedData.getString(this, "DONATE_URL");
        // A null or empty URL leaves nothing to load, so the activity finishes instead of showing
        // a blank page.
        if (donateURL != null && !donateURL.equalsIgnoreCase("")) {
            if (isNetworkConnected()) {
                // Caching is off, so each visit fetches the page from the network instead of
                // showing a stored copy.
                webwiew.getSettings().setAppCacheEnabled(false);
                webwiew.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

                // Setting a WebViewClient keeps link navigation inside this WebView instead of
                // handing it to an outside browser.
                webwiew.setWebViewClient(new myWebClient());
                webwiew.loadUrl(donateURL);

                webwiew.setVisibility(View.VISIBLE);
                webwiew.setVerticalScrollBarEnabled(true);
                webwiew.setHorizontalScrollBarEnabled(true);
                webwiew.getSettings().setJavaScriptEnabled(true);
                webwiew.getSettings().setBuiltInZoomControls(true);
                network_iv.setVisibility(View.GONE);

            } else {
                webwiew.setVisibility(View.GONE);
                network_iv.setVisibility(View.VISIBLE);
            }

        } else {
            finish();
            slideRightToLeft();
        }
    }

    @OnClick(R.id.join_back_view)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.join_back_view:
                // While paymentDone is true, taps on the back view are ignored and the screen
                // stays open.
                if (!paymentDone) {
                    finish();
                    slideRightToLeft();
                }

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

        public myWebClient() {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning false lets the WebView load each URL it navigates to by itself.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {


        }

    }
}
