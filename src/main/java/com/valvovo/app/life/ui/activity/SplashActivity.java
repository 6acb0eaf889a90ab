/*
 * Shows the splash layout fading in and builds the shared network client before any request can
 * run. When the fade ends it runs a version check, and only in that check's callback does it open
 * the main screen or clear the user session, based on the login flag. The privacy-policy and
 * service-agreement URLs are fetched without waiting for the animation. The screen closes itself
 * the next time it comes back to the foreground.
 */
package com.valvovo.app.life.ui.activity;

import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.valvovo.app.life.R;

import app.net.ApiConfig;
import app.net.GatewayClient;

import app.util.AppUtil;
import app.util.Navigator;
import app.util.UserPrefs;

import androidx.annotation.Nullable;

/**
 * 开机页面
 *
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Counts onResume calls: 1 is the first showing after onCreate, and anything higher means the
     * user returned to this screen.
     */
    private int resumeCount = 0;

    public RelativeLayout splashLayout;

    private void initNetConfig() {
        // Stores the client in ApiConfig.gatewayClient, which the fragments use to create
        // ApiService, so it has to exist before their requests. Connect, read and write timeouts
        // are 20000 ms each, i.e. 20 seconds.
        ApiConfig.gatewayClient = new GatewayClient.GatewayClientBuilder()
                .setBaseUrl(ApiConfig.getGatewayUrl())
                .setConnectTimeout(20000L)
                .setReadTimeout(20000L)
                .setWriteTimeout(20000L)
                .build();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        splashLayout = (RelativeLayout) findViewById(R.id.activity_splash);
        initNetConfig();
        // 渐变展示启动屏

        AlphaAnimation aa = new AlphaAnimation(0.1f, 1.0f);
        aa.setDuration(1500);
        splashLayout.startAnimation(aa);
        aa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Routing runs inside the version-check callback, so neither the main screen nor
                // the session clearing happens until that check calls back.
                AppUtil.checkVersionUpdate(SplashActivity.this, () -> {
                    if (UserPrefs.isLoggedIn()) {
                        UserPrefs.setLoggedIn(true);
                        Navigator.openMain(SplashActivity.this);
                    } else {
                        Navigator.clearUserSession(SplashActivity.this);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        AppUtil.fetchPrivacyPolicyUrl();
        AppUtil.fetchServiceAgreementUrl();
    }

    // 第二次回到前台时关闭页面
    @Override
    public void onResume() {
        super.onResume();
        resumeCount++;
        // For example, opening the main screen and then pressing back resumes this screen a second
        // time, so resumeCount reaches 2 and the splash finishes instead of being shown again.
        if (resumeCount > 1) {
            finish();
        }
    }

}
