// Stand-in for the JsBridge library's handler type (com.github.lzyzsd.jsbridge): a native handler the page calls by name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    /**
     * Runs on the main thread with the data the page sent; function answers the page.
     */
    void handler(String data, CallBackFunction function);
}
