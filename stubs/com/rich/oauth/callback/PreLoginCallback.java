// Stand-in for the carrier one-click login SDK's pre-login callback (com.rich.oauth.callback.PreLoginCallback).
package com.rich.oauth.callback;

public interface PreLoginCallback {

    void onPreLoginSuccess();

    /** msg is JSON: {"code": ..., "msg": ...}. */
    void onPreLoginFailure(String msg);
}
