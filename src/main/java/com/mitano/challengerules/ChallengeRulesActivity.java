/*
 * Full-screen page that loads the URL passed as the "URL" intent extra into a JavaScript-enabled
 * WebView. If the network is down, it shows a notice view in its place. The close button and the
 * back key both finish the activity and then call slideRightToLeft. Links tapped in the page load
 * in the same WebView.
 */
package com.mitano.challengerules;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitano.R;
import com.mitano.base.BaseActivity;

public class ChallengeRulesActivity extends BaseActivity {

    @BindView(R.id.close_btn)
    AppCompatTextView close_btn;
    @BindView(R.id.network_iv)
    AppCompatTextView network_iv;
    @BindView(R.id.webwiew)
    WebView webwiew;
    /**
     * Stays "" when the intent has no "URL" extra, and that empty string is what loadUrl then
     * gets.
     */
    private String url ="";
    private String cookies = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if(intent!=null && intent.hasExtra("URL"))
        {
               url= intent.getStringExtra("URL");
        }

        // Only one of the WebView and network_iv is visible: the page when connected, the notice
        // when not.
        if(isNetworkConnected())
        {
            WebSettings webSettings = webwiew.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webwiew.loadUrl(url);
            webwiew.setVisibility(View.VISIBLE);
            network_iv.setVisibility(View.GONE);
            webwiew.setWebViewClient(new myWebClient());
        }
        else
        {
            webwiew.setVisibility(View.GONE);
            network_iv.setVisibility(View.VISIBLE);
        }



    }

    /**
     * The close button and onBackPressed run the same steps, so both exits look the same.
     */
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
     * Keeps navigation inside this WebView: each new URL is loaded here, and returning true tells
     * the WebView the load was already handled.
     */
    public class myWebClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            view.loadUrl(url);

            // Saves the cookie string stored for the new URL in the activity's cookies field.
            cookies = CookieManager.getInstance().getCookie(url);

            return true;
        }

    }

}
