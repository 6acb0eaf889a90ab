/*
 * Runs the main tab screen. A RadioGroup picks one of four fragments, which setFragmentItem
 * creates lazily and adds to fl_content under a fixed tag, and afterwards only shows or hides;
 * each switch also restyles the status bar and the tab text colors. initViews recovers tagged
 * fragments after recreation, shows the first tab and asks once about disabled notifications. Each
 * onResume may run a one-time update check guarded by the static PrefKeys.DEFAULT_ENABLED flag,
 * and calls Navigator.clearUserSession when the user is not logged in. Back presses use a static
 * exitPending flag and a two-second timer, so a second press is needed before the exit broadcast.
 */
package com.valvovo.app.life.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.valvovo.app.life.R;
import com.valvovo.app.life.base.BaseActivity;
import com.valvovo.app.life.bean.VersionBean;
import com.valvovo.app.life.ui.fragment.tab.HomeFragment;
import com.valvovo.app.life.ui.fragment.tab.MineFragment;
import com.valvovo.app.life.ui.fragment.tab.ProductFragment;

import app.net.ApiConfig;
import app.net.StringCallback;
import app.network.api.ApiService;
import app.util.Navigator;
import app.util.PrefKeys;
import app.util.UserPrefs;
import app.util.VersionUtil;
import app.dialog.AgreementDialog;
import app.dialog.UpdateDialog;

import com.valvovo.app.life.ui.fragment.CustomerFragment;

import app.util.SpUtil;
import log.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity {

    @BindView(R.id.fl_content)
    public FrameLayout flContent;
    @BindView(R.id.rb_1_home)
    public RadioButton rb1Home;
    @BindView(R.id.home_tab_total_rl)
    public RelativeLayout tabTotalRL;
    @BindView(R.id.rb_2_home)
    public RadioButton rb2Home;
    @BindView(R.id.rb_3_home)
    public RadioButton rb3Home;
    @BindView(R.id.rb_4_home)
    public RadioButton rb4Home;
    @BindView(R.id.rg)
    public RadioGroup rg;

    /**
     * Each tab fragment stays null until its tab is first selected or it is recovered by tag;
     * hideFragmentItem skips the null ones.
     */
    private HomeFragment homeFragment;
    private ProductFragment productFragment;
    private CustomerFragment customerFragment;
    private MineFragment mineFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Static, so it is shared by every MainActivity instance; it is true only between a first back
     * press and the timer reset or a setExitPending call.
     */
    private static Boolean exitPending = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        Logger.log("当前环境---" + ApiConfig.getGatewayUrl());

        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .statusBarColor(R.color.white).init();

        // A recreated screen gets its tabs back from the fragment manager, so none is added twice.
        homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("HOME_TAG");
        productFragment = (ProductFragment) getSupportFragmentManager().findFragmentByTag("PRODUCT_TAG");
        customerFragment = (CustomerFragment) getSupportFragmentManager().findFragmentByTag("CUSTOMER_TAG");
        mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("MINE_TAG");
        // The first tab is shown directly. The checked-change listener is attached afterwards, so
        // this call does not depend on the group firing it.
        setFragmentItem(R.id.rb_1_home);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setFragmentItem(checkedId);
            }
        });
        checkNotificationEnabled();
    }

    private void checkNotificationEnabled() {
        // SP_NOTICE is written as true just before the dialog is shown, so the prompt appears at
        // most once per stored preferences, even if the user cancels. While notifications stay
        // enabled the flag is never set, and the check repeats on later launches.
        Boolean showFlag = SpUtil.getBoolean("SP_NOTICE", false);
        if (showFlag) {
            return;
        }
        boolean channelEnable = NotificationManagerCompat.from(context).areNotificationsEnabled();
        if (!channelEnable) {
            SpUtil.putBoolean("SP_NOTICE", true);
            AgreementDialog dialog = new AgreementDialog(MainActivity.this);
            dialog.getTitleView().setText("温馨提示");
            // The title text is set but hidden with INVISIBLE, so it keeps its space in the dialog
            // layout without being seen.
            dialog.getTitleView().setVisibility(View.INVISIBLE);
            dialog.getContentView().setText("已禁止接收\"通知\",是否前往\"设置\"打开？");
            dialog.getCancelView().setText("取消");
            dialog.getSureView().setText("设置");
            // Both buttons cancel the dialog; only "设置" first opens the notification settings
            // through Navigator.
            dialog.getSureView().setOnClickListener(v -> {
                Navigator.openNotificationSettings(this);
                dialog.cancel();
            });
            dialog.getCancelView().setOnClickListener(v -> {
                dialog.cancel();
            });
            dialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent intent = getIntent();
        // The static flag is cleared before the request starts, so only the first resume while it
        // is true triggers checkVersion. Later resumes skip it until some code sets the flag
        // again.
        if (PrefKeys.DEFAULT_ENABLED) {
            PrefKeys.DEFAULT_ENABLED = false;
            checkVersion();
        }

        // Checked on every resume, not only at start, so returns from other screens are covered
        // too.
        if (!UserPrefs.isLoggedIn()) {
            Navigator.clearUserSession(this);
        }
    }

    private void checkVersion() {
        Map<String, String> param = new HashMap<>();
        // The server receives the platform plus both the numeric version code and the version name
        // from AppUtils.
        param.put("systemType", "android");
        param.put("versionCode", "" + AppUtils.getAppVersionCode());
        param.put("versionName", AppUtils.getAppVersionName());
        Logger.log(JSON.toJSONString(param));
        ApiConfig.gatewayClient.create(ApiService.class)
                .checkUpdate(JSON.toJSONString(param))
                .enqueue(new StringCallback() {
                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows a toast and is not retried; the flag was
                        // already cleared, so this pass gets no further check.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String json) {
                        Logger.log(json);
                        JSONObject root = JSON.parseObject(json);
                        String code = root.getString("code");
                        String msg = root.getString("msg");

                        // Only code "200" is acted on; other codes fall through the switch with no
                        // message, unlike LoginManageActivity, which toasts msg.
                        switch (code) {
                            case "200":
                                VersionBean versionBean = JSON.parseObject(json, VersionBean.class);
                                boolean forcedUpdate = versionBean.getData().isForcedUpdate();
                                String downUrl = versionBean.getData().getUpdateUrl();
                                Logger.log("downUrl---" + downUrl + "" + '\n' +
                                        "versionBean.getVersionName()---" + versionBean.getData().getVersionName() + "" + '\n' +
                                        "AppUtils.getAppVersionName()---" + AppUtils.getAppVersionName());
                                try {
                                    // A zero or negative result builds no dialog.
                                    int result = VersionUtil.compareVersion(versionBean.getData().getVersionName(), AppUtils.getAppVersionName());
                                    if (result > 0) {//说明有新版本
                                        Dialog dialog = new UpdateDialog(MainActivity.this, versionBean.getData().getVersionName(), "", forcedUpdate, new UpdateDialog.UpdateListener() {
                                            @Override
                                            public void onUpdate() {
                                                Intent intent = new Intent();
                                                intent.setAction(Intent.ACTION_VIEW);
                                                Uri content_url = Uri.parse(downUrl);
                                                intent.setData(content_url);
                                                startActivity(intent);
                                            }
                                        });
                                        // A transparent window background lets only UpdateDialog's
                                        // own layout show.
                                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                        // For a forced update the dialog cannot be dismissed by an
                                        // outside touch or by back. The key listener returns false
                                        // and consumes nothing, so blocking back rests on
                                        // setCancelable(false).
                                        if (forcedUpdate) {
                                            dialog.setCanceledOnTouchOutside(false);
                                            dialog.setCancelable(false);
                                            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                                @Override
                                                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                                    return false;
                                                }
                                            });
                                        }
                                        dialog.show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * 监听手机返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Because back is consumed here, the default back handling never finishes this
            // activity.
            exitBy2Click();// 调用双击退出函数
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // 按下菜单键，不做任何响应。
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 双击退出函数
     */
    private void exitBy2Click() {
        // Example: a press at 0 s sets the flag and shows the toast. A second press at 1.5 s sends
        // the exit broadcast, while one at 2.5 s finds the flag reset and starts over.
        if (!exitPending) {
            exitPending = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            Timer tExit = new Timer();
            // Each first press starts a new Timer that resets the flag after 2000 ms on the
            // timer's own thread.
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        } else {
            // Exiting is left to whatever receives this broadcast action; this method does not
            // finish the activity itself.
            Intent exit = new Intent("com.jrue.exitApp");
            getApplicationContext().sendBroadcast(exit);
        }
    }

    private void setFragmentItem(int fragmentFlag) {
        // One transaction per switch: every existing fragment is hidden first, then the chosen one
        // is added or shown, so a matching id leaves exactly one visible after commit.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideFragmentItem(fragmentTransaction);

        switch (fragmentFlag) {
            case R.id.rb_1_home:
                // The home tab draws under a transparent status bar with fitsSystemWindows(false);
                // the other three tabs use a solid status bar color and fit system windows.
                ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).autoDarkModeEnable(true)
                        .statusBarColor(R.color.transparent).fitsSystemWindows(false).init();
                // The selected tab's text gets one color and the other three get another; every
                // branch sets all four.
                rb1Home.setTextColor(Color.parseColor("#484848"));
                rb2Home.setTextColor(Color.parseColor("#9F9F9F"));
                rb3Home.setTextColor(Color.parseColor("#9F9F9F"));
                rb4Home.setTextColor(Color.parseColor("#9F9F9F"));
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    // The tag must match the one initViews looks up, or a recreated screen would
                    // add a second copy of this fragment.
                    fragmentTransaction.add(R.id.fl_content, homeFragment, "HOME_TAG");
                } else {
                    fragmentTransaction.show(homeFragment);
                }
                break;
            case R.id.rb_2_home:
                ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).fitsSystemWindows(true).autoDarkModeEnable(true)
                        .statusBarColor(R.color.white).init();
                rb1Home.setTextColor(Color.parseColor("#9F9F9F"));
                rb2Home.setTextColor(Color.parseColor("#484848"));
                rb3Home.setTextColor(Color.parseColor("#9F9F9F"));
                rb4Home.setTextColor(Color.parseColor("#9F9F9F"));
                if (productFragment == null) {
                    productFragment = new ProductFragment();
                    if (!productFragment.isAdded()) {
                        fragmentTransaction.add(R.id.fl_content, productFragment, "PRODUCT_TAG");
                    } else {
                        fragmentTransaction.show(productFragment);
                    }
                } else {
                    fragmentTransaction.show(productFragment);
                }
                break;
            case R.id.rb_3_home:
                ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).fitsSystemWindows(true).autoDarkModeEnable(true)
                        .statusBarColor(R.color.white).init();
                rb1Home.setTextColor(Color.parseColor("#9F9F9F"));
                rb2Home.setTextColor(Color.parseColor("#9F9F9F"));
                rb3Home.setTextColor(Color.parseColor("#484848"));
                rb4Home.setTextColor(Color.parseColor("#9F9F9F"));
                if (customerFragment == null) {
                    customerFragment = new CustomerFragment();
                    fragmentTransaction.add(R.id.fl_content, customerFragment, "CUSTOMER_TAG");
                } else {
                    fragmentTransaction.show(customerFragment);
                }
                break;
            case R.id.rb_4_home:
                ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).fitsSystemWindows(true).autoDarkModeEnable(true)
                        .statusBarColor(R.color.mine_bg).init();
                rb1Home.setTextColor(Color.parseColor("#9F9F9F"));
                rb2Home.setTextColor(Color.parseColor("#9F9F9F"));
                rb3Home.setTextColor(Color.parseColor("#9F9F9F"));
                rb4Home.setTextColor(Color.parseColor("#484848"));
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    fragmentTransaction.add(R.id.fl_content, mineFragment, "MINE_TAG");
                } else {
                    fragmentTransaction.show(mineFragment);
                }
                break;
        }
        // An id that matches no case leaves every fragment hidden, since the hides are still
        // committed.
        fragmentTransaction.commit();
    }

    private void hideFragmentItem(FragmentTransaction transaction) {
        // Null fragments are skipped, since there is nothing to hide.
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (productFragment != null) {
            transaction.hide(productFragment);
        }
        if (customerFragment != null) {
            transaction.hide(customerFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The tab comes from the fragment_flag extra and defaults to the home tab when the extra
        // is absent; an id outside the four cases changes nothing.
        int rbIndex = intent.getIntExtra("fragment_flag", R.id.rb_1_home);
        switch (rbIndex) {
            case R.id.rb_1_home:
                // rg.check fires the checked-change listener only when the selection changes.
                // setFragmentItem therefore runs twice when the tab changes and once when it was
                // already checked, and both paths end with this tab shown.
                rg.check(R.id.rb_1_home);
                setFragmentItem(R.id.rb_1_home);
                break;
            case R.id.rb_2_home:
                rg.check(R.id.rb_2_home);
                setFragmentItem(R.id.rb_2_home);
                break;
            case R.id.rb_3_home:
                rg.check(R.id.rb_3_home);
                setFragmentItem(R.id.rb_3_home);
                break;
            case R.id.rb_4_home:
                rg.check(R.id.rb_4_home);
                setFragmentItem(R.id.rb_4_home);
                break;
        }
    }

    public static void selectTab(MainActivity mainActivity, int i) {
        // Switches the visible fragment without calling rg.check, so the radio selection is not
        // updated by this call.
        mainActivity.setFragmentItem(i);
    }

    /**
     * Sets the shared double-back flag and returns the value passed in.
     */
    public static Boolean setExitPending(Boolean exitPending) {
        MainActivity.exitPending = exitPending;
        return exitPending;
    }
}
