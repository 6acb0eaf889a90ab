// Stand-in for the carrier one-click login SDK's auth page callback (com.rich.oauth.callback.TokenCallback).
package com.rich.oauth.callback;

import android.content.Context;

import org.json.JSONObject;

public interface TokenCallback {

    void onTokenSuccessResult(String token, String carrier);

    void onTokenFailureResult(String msg);

    void onOtherLoginWayResult();

    void onBackPressedListener();

    /** The login button was pressed while the agreement box is not ticked. */
    void onCheckboxChecked(Context context, JSONObject jsonObject);

    void onLoginClickStart(Context context, JSONObject jsonObject);

    void onLoginClickComplete(Context context, JSONObject jsonObject);
}
