/*
 * Shows a web page in a WebView when the device is online, taking the address from the launching
 * intent, and shows a text view in its place when offline. The close button and back press both
 * finish the activity with a slide animation. Links clicked inside the page keep loading in the
 * same WebView.
 */
package com.mitano.settings;

import android.content.Intent;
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

public class WebviewActivity extends BaseActivity {
    @BindView(R.id.webwiew)
    WebView webwiew;
    @BindView(R.id.network_iv)
    AppCompatTextView network_iv;
    @BindView(R.id.close_btn)
    AppCompatTextView close_btn;
    private String cookies = "";
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        Intent mainIntent = getIntent();
        // When the URL_WEBVIEW extra is absent, url keeps its initial value.
        if (mainIntent != null && mainIntent.hasExtra("URL_WEBVIEW")) {
            url = mainIntent.getStringExtra("URL_WEBVIEW");
        }
        // Connectivity is checked only once, here; coming online later does not load the page.
        if (isNetworkConnected()) {
            webwiew.getSettings().setJavaScriptEnabled(true);
            webwiew.loadUrl(url);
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

    public class myWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            cookies = CookieManager.getInstance().getCookie(url);
            return true;
        }
    }
}
