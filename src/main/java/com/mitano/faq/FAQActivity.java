/*
 * Shows an FAQ page in a WebView with JavaScript enabled when the device is online. When it is
 * offline, it hides the WebView and shows the network_iv text view instead. Links followed inside
 * the page load in the same WebView through myWebClient, which also stores that URL's cookie
 * string in cookies. The close button and the back key both finish the activity and then call
 * slideRightToLeft.
 */
package com.mitano.faq;

import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitano.R;
import com.mitano.base.BaseActivity;

public class FAQActivity extends BaseActivity {

    @BindView(R.id.webwiew)
    WebView webwiew;
    @BindView(R.id.network_iv)
    AppCompatTextView network_iv;
    private String cookies = "";
    @BindView(R.id.close_btn)
    AppCompatTextView close_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        ButterKnife.bind(this);

        // The connection is checked only here in onCreate, so the page is not loaded later if the
        // device comes back online while this screen is open.
        if (isNetworkConnected()) {
            webwiew.getSettings().setJavaScriptEnabled(true);
            webwiew.loadUrl("https://stepsapp.example/faq.php");
            webwiew.setVisibility(View.VISIBLE);
            network_iv.setVisibility(View.GONE);
            webwiew.setWebViewClient(new myWebClient());
        } else {
            webwiew.setVisibility(View.GONE);
            network_iv.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Returning true tells the WebView the navigation has been handled, so the URL is loaded here
     * with view.loadUrl and is not passed on to another app. CookieManager.getCookie returns null
     * when no cookie is stored for the URL, so cookies can become null.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            CookieManager cookieManager = CookieManager.getInstance();
            String cookie = cookieManager.getCookie(url);
            FAQActivity.this.cookies = cookie;
            return true;
        }
    }

    @OnClick({R.id.close_btn})
    public void close_btn() {
        finish();
        slideRightToLeft();
    }

    /**
     * Back does the same as the close button: it finishes the activity, then calls
     * slideRightToLeft.
     */
    @Override
    public void onBackPressed() {
        finish();
        slideRightToLeft();
    }


}
