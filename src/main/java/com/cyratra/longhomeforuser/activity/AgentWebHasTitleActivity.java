package com.cyratra.longhomeforuser.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cyratra.longhomeforuser.R;

/**
 * Shows the page at extra "url" under the title from extra "title" (banners and articles).
 */
public class AgentWebHasTitleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret);
        ((TextView) findViewById(R.id.register_tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_secret);
        String url = getIntent().getStringExtra("url");
        WebSettings webSettings = webView.getSettings();
        webView.setWebChromeClient(new WebChromeClient());
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // links open in this view; a page with an invalid certificate is not loaded (the default)
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
