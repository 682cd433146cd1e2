/*
 * Shows the rewards rules page in a WebView when the device is online; otherwise it hides the
 * WebView and shows the network message view instead. The close button and the back button both
 * finish the screen with a right-to-left slide.
 */
package com.mitano.ecommerce;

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

public class EcommerceRulesActivity extends BaseActivity {

    @BindView(R.id.webwiew)
    WebView webwiew;
    @BindView(R.id.network_iv)
    AppCompatTextView network_iv;
    @BindView(R.id.close_btn)
    AppCompatTextView close_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules);
        ButterKnife.bind(this);
        // Connectivity is checked once, at creation, so the page is not loaded if the connection
        // comes back later.
        if (isNetworkConnected()) {
            webwiew.loadUrl("https://app.example/rewards_policy.html");
            webwiew.setVisibility(View.VISIBLE);
            network_iv.setVisibility(View.GONE);
            webwiew.setWebViewClient(new myWebClient());
        } else {
            webwiew.setVisibility(View.GONE);
            network_iv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.close_btn)
    public void close_btn() {
        finish();
        slideRightToLeft();
    }

    @Override
    public void onBackPressed() {
        finish();
        slideRightToLeft();
    }

    /**
     * Loading the URL itself and returning true keeps each followed link inside this WebView; the
     * cookie string for that URL is stored in cookies.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            cookies = CookieManager.getInstance().getCookie(url);
            return true;
        }
    }

    private String cookies = "";

}
