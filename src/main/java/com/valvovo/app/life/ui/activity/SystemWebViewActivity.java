/*
 * Shows the page whose address comes as the Intent's data in a full-screen platform WebView with
 * JavaScript on. If the Intent carries no data, nothing is loaded and the view stays blank.
 */
package com.valvovo.app.life.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 系统内核 WebView 页面（对照 X5 内核用），打开 Intent 中的地址
 */
public class SystemWebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps inside this WebView rather than handing them to an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getDataString();
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
