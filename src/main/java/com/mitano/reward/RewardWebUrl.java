/*
 * Shows a web page whose URL arrives in the "GET_URL" intent extra, with a fallback view when it
 * can't be shown. If the URL is present and the network is up, the WebView loads it with
 * JavaScript enabled and stays visible; otherwise the WebView is hidden and network_iv is shown.
 * The close button and back both finish the screen with slideRightToLeft.
 */
package com.mitano.reward;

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

public class RewardWebUrl extends BaseActivity {
    @BindView(R.id.webwiew)
    WebView webwiew;

    @BindView(R.id.network_iv)
    AppCompatTextView network_iv;

    @BindView(R.id.close_btn)
    AppCompatTextView close_btn;

    String strUrl = "";

    private String cookies = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_url);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is missing, which the check below treats like
        // an empty URL.
        strUrl = getIntent().getStringExtra("GET_URL");

        // A missing or empty URL goes straight to the fallback view without checking the network.
        if (strUrl != null && !strUrl.equalsIgnoreCase("")) {
            if (isNetworkConnected()) {
                webwiew.getSettings().setJavaScriptEnabled(true);
                webwiew.loadUrl(strUrl);
                webwiew.setWebViewClient(new myWebClient());
                webwiew.setVisibility(View.VISIBLE);
                network_iv.setVisibility(View.GONE);
            } else {
                webwiew.setVisibility(View.GONE);
                network_iv.setVisibility(View.VISIBLE);
            }
        } else {
            webwiew.setVisibility(View.GONE);
            network_iv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.close_btn})
    public void close_btn() {
        finish();
        slideRightToLeft();
    }

    @Override
    public void onBackPressed() {
        finish();
        slideRightToLeft();
    }

    public class myWebClient extends WebViewClient
    {
        /**
         * Loads every followed link in this same WebView and returns true so the WebView does not
         * handle the navigation itself; the cookie string for that URL is kept in cookies.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            view.loadUrl(url);
            cookies = CookieManager.getInstance().getCookie(url);
            return true;
        }
    }
}
