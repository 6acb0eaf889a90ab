// Stand-in for the JsBridge library's reply callback (com.github.lzyzsd.jsbridge).
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
