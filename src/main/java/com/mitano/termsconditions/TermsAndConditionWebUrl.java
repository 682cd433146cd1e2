/*
 * Shows a fixed web page inside a WebView when the network check passes, or shows an offline
 * message instead. Both the close button and the back key finish the activity with the same slide
 * transition.
 */
package com.mitano.termsconditions;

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

public class TermsAndConditionWebUrl extends BaseActivity {
    @BindView(R.id.webwiew)
    WebView webwiew;
    @BindView(R.id.network_iv)
    AppCompatTextView network_iv;
    @BindView(R.id.close_btn)
    AppCompatTextView close_btn;
    private String cookies = "";

    String strUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_condition_url);
        ButterKnife.bind(this);

        // Connectivity is checked once, at creation. If the device is offline, the page is never
        // loaded later, even after the connection returns.
        if (isNetworkConnected()) {
            webwiew.loadUrl("https://app-host.example/Privacy_policy.php");
            webwiew.getSettings().setJavaScriptEnabled(true);
            webwiew.setWebViewClient(new myWebClient());
            webwiew.setVisibility(View.VISIBLE);
            network_iv.setVisibility(View.GONE);
        } else {
            webwiew.setVisibility(View.GONE);
            network_iv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes over link handling so that followed links load inside this WebView instead of going to
     * an external browser.
     */
    public class myWebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning true below tells the WebView the app has handled the URL. The explicit
            // loadUrl here is what makes the navigation actually happen.
            view.loadUrl(url);
            // CookieManager returns the cookie header string for that URL, or null when none is
            // stored.
            cookies = CookieManager.getInstance().getCookie(url);

            return true;

        }

    }

    @OnClick(R.id.close_btn)
    public void close_btn() {
        finish();
        slideRightToLeft();
    }

    /**
     * Back does the same as the close button, so both exits use one path and one animation.
     */
    @Override
    public void onBackPressed() {
        finish();
        slideRightToLeft();
    }
}
