/*
 * Loads a payment page in a WebView and checks each page start for a redirect URL that marks the
 * payment as complete. onCreate reads both URLs from SharedData. An empty payment URL closes the
 * screen at once, and having no network shows a message view instead of the page. When a started
 * page's URL equals the redirect URL, paymentDone is set, which blocks both ways back. After a
 * two-second timer, the screen returns RESULT_OK with the text DONE to its caller.
 */
package com.mitano.ecommerce;

import android.app.Activity;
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
 * screen for showing the paytm payment gateway screen in webview so as make payment
 */
public class ShippingPaytmActivity extends BaseActivity {
    @BindView(R.id.webwiew)
    WebView webwiew;

    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;

    /**
     * Message view shown in place of the WebView when onCreate finds no connection.
     */
    @BindView(R.id.network_iv)
    AppCompatTextView network_iv;

    @BindView(R.id.header_text)
    AppCompatTextView header_text;

    private String paytmURL = "";
    private String redirectURL = "";

    /**
     * Set once the redirect URL is seen and never reset. While it is true, the back arrow and the
     * system back button do nothing, so the timer can deliver the result.
     */
    private boolean paymentDone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_paytm_webview);

        ButterKnife.bind(ShippingPaytmActivity.this);

        header_text.setText("Shipping");

        paytmURL = SharedData.getString(ShippingPaytmActivity.this, "SHIPPING_PAYTM_URL");
        redirectURL = SharedData.getString(ShippingPaytmActivity.this, "SHIPPING_REDIRECT_URL");

        // A missing or empty payment URL leaves nothing to show, so the screen closes without
        // setting a result.
        if (paytmURL != null && !paytmURL.equalsIgnoreCase("")) {
            if (isNetworkConnected()) {
                // Caching is turned off so each visit loads the payment page fresh from the
                // network.
                webwiew.getSettings().setAppCacheEnabled(false);
                webwiew.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                // The client is set before loading so that the redirect check sees every page
                // start, including pages reached by redirects.
                webwiew.setWebViewClient(new myWebClient());
                webwiew.loadUrl(paytmURL);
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

    /**
     * Method to handle button click
     */
    @OnClick({R.id.join_back_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.join_back_view:
                // Leaving is ignored after the redirect, so only the timer closes the screen, with
                // RESULT_OK.
                if (!paymentDone) {
                    finish();
                    slideRightToLeft();
                }
                break;
        }
    }

    /**
     * Method to handle device native back navigation button click
     */
    @Override
    public void onBackPressed() {
        if (!paymentDone) {
            finish();
            slideRightToLeft();
        }
    }

    /**
     * Class for checking the redirect URL from paytm webview and returning the result to the calling screen
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Compares the whole URL, ignoring case, so a page whose URL adds query parameters to
            // the redirect URL does not match.
            if (redirectURL != null && !redirectURL.equalsIgnoreCase("") && redirectURL.equalsIgnoreCase(url)) {
                paymentDone = true;
                // Waits two seconds, with empty half-second ticks, during which the redirect page
                // stays visible before the result is returned.
                new CountDownTimer(2000, 500) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        // The result intent carries DONE under EXTRA_TEXT and is set with
                        // RESULT_OK before the screen finishes.
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra(Intent.EXTRA_TEXT, "DONE");
                        setResult(Activity.RESULT_OK, returnIntent);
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
            // Returning false lets the WebView load every link itself, so navigation stays inside
            // this screen and each new page passes through onPageStarted.
            return false;
        }
    }
}
