// Stand-in for the JsBridge library's message dispatch (com.github.lzyzsd.jsbridge), shared by BridgeWebView and X5BridgeWebView.
package com.github.lzyzsd.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the named handlers and runs the page's calls to them. The page reaches it through the
 * JavaScript interface {@link #INTERFACE_NAME} (method send); native code answers the page by
 * evaluating calls on window.WebViewJavascriptBridge.
 */
public class BridgeCore {

    static final String INTERFACE_NAME = "AndroidJsBridge";

    /** Defines window.WebViewJavascriptBridge in the page; injected when a page has finished loading. */
    static final String SCRIPT = "(function() {\n"
            + "  if (window.WebViewJavascriptBridge) { return; }\n"
            + "  var callbacks = {}, seq = 0;\n"
            + "  function text(v) { return (v === undefined || v === null) ? '' : (typeof v === 'string' ? v : JSON.stringify(v)); }\n"
            + "  window.WebViewJavascriptBridge = {\n"
            + "    callHandler: function(name, data, callback) {\n"
            + "      var id = '';\n"
            + "      if (typeof callback === 'function') { id = 'cb_' + (++seq) + '_' + new Date().getTime(); callbacks[id] = callback; }\n"
            + "      " + INTERFACE_NAME + ".send(name, text(data), id);\n"
            + "    },\n"
            + "    _reply: function(id, data) { var cb = callbacks[id]; if (cb) { delete callbacks[id]; cb(data); } }\n"
            + "  };\n"
            + "  var event = document.createEvent('Events');\n"
            + "  event.initEvent('WebViewJavascriptBridgeReady');\n"
            + "  event.bridge = window.WebViewJavascriptBridge;\n"
            + "  document.dispatchEvent(event);\n"
            + "})();";

    /** Runs a piece of JavaScript in the page. */
    interface Page {
        void evaluate(String script);
    }

    private final Page page;
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler;

    BridgeCore(Page page) {
        this.page = page;
    }

    void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /**
     * A call from the page: runs the handler registered under handlerName (the default handler when
     * none is), and sends its answer back to the page's callback callbackId, if the page gave one.
     */
    void dispatch(String handlerName, String data, final String callbackId) {
        BridgeHandler handler = TextUtils.isEmpty(handlerName) ? null : handlers.get(handlerName);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler == null) {
            return;
        }
        handler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(String reply) {
                if (!TextUtils.isEmpty(callbackId)) {
                    run("WebViewJavascriptBridge._reply(" + JSONObject.quote(callbackId) + ", " + JSONObject.quote(reply) + ");");
                }
            }
        });
    }

    void injectScript() {
        page.evaluate(SCRIPT);
    }

    private void run(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            page.evaluate(script);
        } else {
            mainHandler.post(() -> page.evaluate(script));
        }
    }

    /** What the page calls: its own thread, so each call is handed to the main thread. */
    @JavascriptInterface
    public void send(final String handlerName, final String data, final String callbackId) {
        mainHandler.post(() -> dispatch(handlerName, data, callbackId));
    }
}
