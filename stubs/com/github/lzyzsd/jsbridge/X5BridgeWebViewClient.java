// Stand-in for the JsBridge web view client (com.github.lzyzsd.jsbridge) on the X5 WebViewClient: puts the bridge into each loaded page.
package com.github.lzyzsd.jsbridge;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5BridgeWebViewClient extends WebViewClient {

    private final X5BridgeWebView webView;

    public X5BridgeWebViewClient(X5BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (webView != null) {
            webView.injectBridge();
        }
    }
}
