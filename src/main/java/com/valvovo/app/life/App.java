package com.valvovo.app.life;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.Utils;

import app.net.ApiConfig;
import app.net.GatewayClient;
import app.util.SpUtil;
import manager.ActivityStack;

/**
 * The application: sets up the preferences, utilcode, the activity stack and the gateway client
 * before the first screen (GuideActivity) reads them. SplashActivity builds the client again.
 */
public class App extends Application {

    public static Context appContext;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        SpUtil.init(this);
        appContext = getApplicationContext();
        context = appContext;
        Utils.init(this);
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        ApiConfig.gatewayClient = new GatewayClient.GatewayClientBuilder()
                .setBaseUrl(ApiConfig.getGatewayUrl())
                .build();
    }

    /**
     * Tells the open screens that the server asks for a new login (BaseActivity's
     * "quit_single_sign_on" receiver shows the notice).
     */
    public static void quitSingleSignOn() {
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("quit_single_sign_on"));
    }
}
