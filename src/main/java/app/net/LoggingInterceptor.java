/*
 * Intercepts each call made by clients that install it. It adds agentCode and token headers read
 * from preferences, then logs the request, the response URL, the body and the headers. It triggers
 * App.quitSingleSignOn when the body text contains the error code 6 field, and returns the
 * response unchanged either way.
 */
package app.net;

import android.util.Log;

import com.valvovo.app.life.App;

import java.io.IOException;

import app.util.SpUtil;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {

  private static final String TAG = "h";

  /**
   * Matched as raw text, so only a quoted "6" value with no space after the colon is recognised.
   */
  private final static String NEED_LOGIN_CODE = "errorCode\":\"6\"";
  private final static String NEED_LOGIN_MESSAGE_ZH = "服务器异常";
  private final static String NEED_LOGIN_MESSAGE_TIMEOUT = "Failed to connect";

  @Override public Response intercept(Interceptor.Chain chain) throws IOException {
    String time = String.valueOf(System.currentTimeMillis());
    Log.i(TAG, "time:" + time);
    // Header values are read on every request, so a token saved later applies without rebuilding
    // the client.
    Request request = chain.request().newBuilder()
        .addHeader("agentCode", SpUtil.getString("SP_AGENT_CODE"))
        .addHeader("token", SpUtil.getString("SP_TOKEN"))
        .build();

    System.nanoTime();
    Log.e(TAG, String.format("发送请求 %s on %s", request.url(), chain.connection()));

    Response response = chain.proceed(request);

    System.nanoTime();
    // peekBody copies at most 1024 * 1024 bytes without consuming the real body, so Retrofit can
    // still read it; text past that limit is not searched.
    String json = response.peekBody(1024 * 1024).string();

    Log.e(TAG, String.format("接收响应: %s %n返回json:%s %n%s", response.request().url(), json, response.headers()));

    // 需要重新登录时退出登录
    if (json.contains(NEED_LOGIN_CODE)) {
      App.quitSingleSignOn();
    }

    return response;
  }
}
