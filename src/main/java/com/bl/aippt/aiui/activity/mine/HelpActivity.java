/*
 * Shows a titled web page from the title and url extras that start puts in, with JavaScript and
 * DOM storage enabled. The plain WebViewClient keeps navigation inside the view, and back steps
 * through the page history before it leaves the screen.
 */
package com.bl.aippt.aiui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.BaseActivity;

/**
 * A web page (privacy policy, terms, agreements, filings) under a title. Links open inside.
 */
public class HelpActivity extends BaseActivity {

    private WebView webView;

    public static void start(Activity activity, String title, String url) {
        activity.startActivity(new Intent(activity, HelpActivity.class).putExtra("title", title).putExtra("url", url));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView() {
        setTitleText(getIntent().getStringExtra("title"));
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without a url the page stays blank under the title.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press that comes before initView has set webView.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
