/*
 * Shows the league rules page in a WebView when a network is available, and otherwise hides the
 * WebView and shows network_iv instead. Link taps load in the same WebView through myWebClient,
 * which also keeps the cookies of the last followed URL. The close button and the back key both
 * finish the screen with slideRightToLeft.
 */
package com.mitano.rules;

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

public class RulesActivity extends BaseActivity {

    @BindView(R.id.webwiew)
    WebView webwiew;
    @BindView(R.id.network_iv)
    AppCompatTextView network_iv;
    @BindView(R.id.close_btn)
    AppCompatTextView close_btn;

    private String cookies = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules);
        ButterKnife.bind(this);
        // The check runs once in onCreate, so if the connection comes back later the page is not
        // loaded until the activity is created again.
        if (isNetworkConnected()) {

            webwiew.loadUrl("https://rules-host.example/league_rules.html");
            webwiew.setVisibility(View.VISIBLE);
            network_iv.setVisibility(View.GONE);
            webwiew.setWebViewClient(new myWebClient());

        } else {
            webwiew.setVisibility(View.GONE);
            network_iv.setVisibility(View.VISIBLE);
        }

    }

    public class myWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps the navigation inside this WebView
            // instead of handing it to another app.
            view.loadUrl(url);
            cookies = CookieManager.getInstance().getCookie(url);
            return true;
        }
    }

    @OnClick(R.id.close_btn)
    public void close_btn(){
        finish();
        slideRightToLeft();
    }

    @Override
    public void onBackPressed() {
        finish();
        slideRightToLeft();
    }
}
