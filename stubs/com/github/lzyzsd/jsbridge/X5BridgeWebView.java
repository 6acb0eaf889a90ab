// Stand-in for the JsBridge web view (com.github.lzyzsd.jsbridge) on the Tencent X5 WebView (com.tencent.smtt.sdk.WebView).
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

public class X5BridgeWebView extends WebView {

    private final BridgeCore core = new BridgeCore(script -> evaluateJavascript(script, null));

    public X5BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(core, BridgeCore.INTERFACE_NAME);
        setWebViewClient(new X5BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        core.registerHandler(handlerName, handler);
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
