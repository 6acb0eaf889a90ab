// Stand-in for the JsBridge library's web view (com.github.lzyzsd.jsbridge.BridgeWebView) on the system WebView.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BridgeWebView extends WebView {

    private final BridgeCore core = new BridgeCore(script -> evaluateJavascript(script, null));

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(core, BridgeCore.INTERFACE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        core.registerHandler(handlerName, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        core.setDefaultHandler(handler);
    }

    /**
     * What the page's WebViewJavascriptBridge.callHandler(handlerName, data, callback) arrives as, on
     * the main thread; callbackId names the page's callback ("" for none).
     */
    public void dispatch(String handlerName, String data, String callbackId) {
        core.dispatch(handlerName, data, callbackId);
    }

    void injectBridge() {
        core.injectScript();
    }
}
