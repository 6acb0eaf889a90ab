// Stand-in for the JsBridge library's default handler (com.github.lzyzsd.jsbridge): takes messages no named handler takes.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        // Nothing handles the message here; the page's callback still gets an (empty) answer.
        if (function != null) {
            function.onCallBack("");
        }
    }
}
