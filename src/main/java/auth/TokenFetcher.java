/*
 * Exchanges preverify data for a token. It builds a signed JSON body, posts it with one retry, and
 * reports either the token or a JsonBuildUtil failure string to a TokenResultCallback. Both paths
 * map the server's status and msg fields onto that string, using 81010 when there is no response
 * and 55556 when the body is missing or not JSON.
 */
package auth;

import com.rich.oauth.callback.TokenResultCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.util.JsonBuildUtil;
import com.rich.oauth.util.MD5Utils;
import com.rich.oauth.util.TimeUtil;

import java.security.SecureRandom;
import java.util.Random;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenFetcher {

    public void requestToken(
            final String appId,
            String preverifyData,
            String serverExtendField,
            String cmccSkey,
            final TokenResultCallback callback
    ) {
        // Without a callback the result would have nowhere to go, so no request is sent.
        if (callback == null) return;
        String timeStamp = TimeUtil.getTime();
        // Each half is nextInt(89999) + 10000, giving 10000 to 99998; for example, draws 0 and
        // 89998 give "1000099998".
        Random rand = new SecureRandom();
        // Two five-digit numbers concatenated into a ten-digit random value
        String randomString =
                String.valueOf(rand.nextInt(89999) + 10000) +
                        String.valueOf(rand.nextInt(89999) + 10000);

        // The TreeMap iterates in key order, so the signed fields follow key names rather than
        // insertion order. Here systemType is the string "2", while the body sends the number 2.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("appId", appId);
        treeMap.put("systemType", "2");
        treeMap.put("timeStamp", timeStamp);
        treeMap.put("serviceType", cmccSkey);
        treeMap.put("taskId", serverExtendField);
        treeMap.put("param", preverifyData);

        // The digest covers the same six fields the body carries and is sent as sign.
        String digest = MD5Utils.getDigest(treeMap, appId, "utf-8");
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, so the request still goes out with the fields added so
        // far.
        try {
            jsonObject.put("appId", appId);
            jsonObject.put("systemType", 2);
            jsonObject.put("timeStamp", timeStamp);
            jsonObject.put("serviceType", cmccSkey);
            jsonObject.put("taskId", serverExtendField);
            jsonObject.put("param", preverifyData);
            jsonObject.put("sign", digest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request jsonRequest =
                new JsonPostRequest(
                        "https://nvs.im.tencent.cn/v5/rapidauth/querytoken?sdkappid=" + appId + "&random=" + randomString,
                        jsonObject,
                        new Callbacks.SuccessCallback() {
                            @Override
                            public void onSuccess(Object result) {
                                JSONObject json = (JSONObject) result;
                                int code;
                                String message;
                                if (json == null) {
                                    code = 55556;
                                    message = "token换取token返回的json为null";
                                } else {
                                    code = json.optInt("status");
                                    message = json.optString("msg");
                                    String token = json.optString("token");
                                    // Only status 0 passes the token on; optInt gives 0 when
                                    // status is absent, so a reply without status counts as
                                    // success.
                                    if (code == 0) {
                                        callback.getTokenSuccess(token);
                                        return;
                                    }
                                }
                                callback.getTokenFailure(JsonBuildUtil.getJsonString(code, message));
                            }
                        },
                        new Callbacks.ErrorCallback() {
                            @Override
                            public void onError(SdkException stringRequestException) {
                                HttpResponse response = stringRequestException.response;
                                int code;
                                String message;
                                if (response == null) {
                                    code = 81010;
                                    message = "无网络，token换取失败，请打开网络，并稍后进行登录";
                                } else {
                                    byte[] bytes = response.body;
                                    // The body bytes are decoded with the platform default
                                    // charset.
                                    String responseJson = new String(bytes);
                                    try {
                                        JSONObject json = new JSONObject(responseJson);
                                        // If the body parses, missing status and msg become 0 and
                                        // an empty string.
                                        code = json.optInt("status");
                                        message = json.optString("msg");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        // If the error body is not JSON, the raw body is passed
                                        // on as the message.
                                        code = 55556;
                                        message = responseJson;
                                    }
                                }
                                callback.getTokenFailure(JsonBuildUtil.getJsonString(code, message));
                            }
                        }
                );
        // The timeout is 10000 ms, with at most one retry and a backoff multiplier of 1.0.
        jsonRequest.retryPolicy = new RetryPolicy(10000, 1, 1.0f);
        // The request runs on RichAuth's shared queue, and the outcome reaches the caller only
        // through the two callbacks above.
        RichAuth.getInstance().getRequestQueue().add(jsonRequest);
    }
}
