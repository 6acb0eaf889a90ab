package com.valvovo.app.life;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.network.api.ApiService;
import app.net.ApiConfig;
import app.net.GatewayClient;
import app.util.ClickThrottle;
import app.util.RsaUtil;
import app.util.SpUtil;
import app.util.UserPrefs;
import butterknife.internal.DebouncingOnClickListener;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.DeviceUtils;
import com.valvovo.app.life.bean.AccountInfoBean;
import common.DigestUtil;
import gateway.GatewayServer;

/** Test support: the replacement gateway on a free loopback port, the app pointed at it, and a looper that waits for it. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the gateway from its seed data and stores its address as the app's SP_IP and SP_H5_IP settings. */
    public static GatewayServer startGateway() {
        PRINTED.setLength(0);
        if (!(System.out instanceof Tee)) {
            System.setOut(new Tee(System.out));
        }
        // a fresh install and process: no setting, and no click window that static state keeps from an earlier test
        SpUtil.clear();
        ClickThrottle.lastClickTimes.clear();
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        GatewayServer server = new GatewayServer(0, Paths.get("stubs/gateway/seed.json"));
        server.start();
        String url = "http://127.0.0.1:" + server.port() + "/";
        SpUtil.put("SP_IP", url);
        SpUtil.put("SP_H5_IP", url);
        // as App.onCreate does on a device where the settings were stored before the start
        ApiConfig.gatewayClient = new GatewayClient.GatewayClientBuilder().setBaseUrl(ApiConfig.getGatewayUrl()).build();
        return server;
    }

    /** Logs in with loginApp as PasswordLogin does (client built as SplashActivity does) and keeps the session as it does on "200". */
    public static void logIn(String userName, String password) throws java.io.IOException {
        ApiConfig.gatewayClient = new GatewayClient.GatewayClientBuilder().setBaseUrl(ApiConfig.getGatewayUrl()).build();
        String pwd = RsaUtil.encrypt(password);
        String timestamp = String.valueOf(System.currentTimeMillis());
        java.util.Map<String, String> param = new java.util.HashMap<>();
        param.put("loginType", "password");
        param.put("passWord", pwd);
        param.put("userName", userName);
        param.put("timestamp", timestamp);
        param.put("signStr", DigestUtil.digest(userName + pwd + timestamp + "LOGIN_SALT_PLACEHOLDER").toLowerCase());
        param.put("comfirmLoginFlag", "");
        param.put("deviceCode", DeviceUtils.getUniqueDeviceId());
        String reply = ApiConfig.gatewayClient.create(ApiService.class).loginApp(JSON.toJSONString(param)).execute().body();
        UserPrefs.saveUser(JSON.parseObject(reply, AccountInfoBean.class).getData());
        UserPrefs.setLoggedIn(true);
    }

    /** The last code the gateway "sent" to the phone: it prints them; waits for it to be printed. */
    public static String smsCode(String phone) {
        Pattern sent = Pattern.compile("SMS to " + phone + " .*verification code (\\d{6})");
        if (!sent.matcher(PRINTED).find() && !waitFor(() -> sent.matcher(PRINTED).find())) {
            throw new AssertionError("no SMS code for " + phone);
        }
        Matcher m = sent.matcher(PRINTED);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /** What the gateway printed since it started. */
    private static final StringBuffer PRINTED = new StringBuffer();

    /** Standard output, kept in PRINTED as well. */
    private static final class Tee extends java.io.PrintStream {
        Tee(java.io.PrintStream out) {
            super(out, true);
        }

        @Override
        public void println(String line) {
            PRINTED.append(line).append('\n');
            super.println(line);
        }
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds or about ten seconds pass. */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Lets the looper run for the given virtual time, giving network answers a moment of real time too. */
    public static void run(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The next activity the app started, created and resumed as the system would; null when none. */
    public static Activity nextActivity() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
