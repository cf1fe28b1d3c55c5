/*
 * Hosts a single WebView that loads the url from an intent extra. A default WebViewClient keeps
 * navigation inside the view, and Back steps through the page history before closing the activity.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import unnamed.StringDecoder;

/**
 * A plain web page for the ad SDK's links: loads the url it was started with.
 */
public class YGSdkWebActivity extends Activity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // Without a WebViewClient, clicked links would open outside this activity.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null or empty url leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy to release its resources.
        webView.destroy();
        super.onDestroy();
    }
}
