package app.net;

import android.util.Log;

import com.valvovo.app.life.App;

import java.io.IOException;

import app.util.SpUtil;
import wa.c0_2;
import wa.e0_2;
import wa.w_2;

public class LoggingInterceptor implements w_2 {

  private static final String TAG = "h";

  private final static String NEED_LOGIN_CODE = "errorCode\":\"6\"";
  private final static String NEED_LOGIN_MESSAGE_ZH = "服务器异常";
  private final static String NEED_LOGIN_MESSAGE_TIMEOUT = "Failed to connect";

  @Override public e0_2 a(w_2.a_2 chain) throws IOException {
    String time = String.valueOf(System.currentTimeMillis());
    Log.i(TAG, "time:" + time);
    // The stored agentCode and token are attached to every request before it proceeds.
    c0_2 request = chain.S().h()
        .a("agentCode", SpUtil.getString("SP_AGENT_CODE"))
        .a("token", SpUtil.getString("SP_TOKEN"))
        .b();

    System.nanoTime();
    Log.e(TAG, String.format("发送请求 %s on %s", request.k(), chain.e()));

    e0_2 response = chain.g(request);

    System.nanoTime();
    String json = response.D0(1024 * 1024).z0();

    Log.e(TAG, String.format("接收响应: %s %n返回json:%s %n%s", response.H0().k(), json, response.x0()));

    // 需要重新登录时退出登录
    if (json.contains(NEED_LOGIN_CODE)) {
      App.quitSingleSignOn();
    }

    return response;
  }
}
