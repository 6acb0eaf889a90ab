/*
 * Base class for most screens: onCreate loads the layout from getLayoutId, binds views with
 * ButterKnife, styles the system bars, optionally joins the event bus, calls initViews and
 * registers two receivers. One receiver finishes the screen on the exit action. The other shows a
 * single-login dialog. A handler-driven heartbeat posts the saved token to the gateway every five
 * seconds. It only sends a request while the user is logged in and the screen is resumed. A
 * non-200 reply stops the heartbeat and shows a forced-logout dialog. A static ResultCallback is
 * shared by every instance, and onDestroy undoes each registration.
 */
package com.valvovo.app.life.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.valvovo.app.life.R;
import com.valvovo.app.life.bean.AccountInfoBean;

import androidx.annotation.Nullable;

import app.network.api.ApiService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.dialog.SureFalseDialog;

import event.BusEvent;
import event.EventBusUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import log.Logger;

import mvp.BaseView;
import mvp.ViewListener;

import app.net.ApiConfig;
import app.net.ResultCallback;
import app.net.StringCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.SpUtil;

import app.util.Navigator;
import app.util.UserPrefs;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {
  public Context context = this;
  public boolean resumed = false;
  public Activity activity = null;
  public ProgressBar progressBar = null;
  private View headerView = null;
  private View footerView = null;
  private View contentView = null;
  private WeakReference<Activity> activityRef = null;
  /** 工具栏 */
  public Toolbar toolbar = null;
  private ProgressDialog progressDialog = null;
  private ViewListener listener = null; // 接口回调
  public String token;
  public LayoutInflater layoutInflater;
  private Unbinder unbinder;
  /**
   * Read once in onCreate, after initViews. A subclass can turn the heartbeat off by setting this
   * to false in a field initializer or in initViews. Changing it later has no effect.
   */
  public boolean heartbeatEnabled = true;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getSupportActionBar() != null) getSupportActionBar().hide();
    Integer layoutId = getLayoutId();
    // setContentView is overridden below, so this also fires onViewsSetup. That happens before
    // ButterKnife binds on the next line, so bound fields are still null inside that hook.
    setContentView(layoutId);
    unbinder = ButterKnife.bind(this);
    layoutInflater = LayoutInflater.from(this);
    ImmersionBar.with(this)
        .keyboardEnable(false)
        .statusBarDarkFont(true)
        .fitsSystemWindows(true)
        .navigationBarColor(R.color.white)
            .autoDarkModeEnable(true)
        .statusBarColor(R.color.white)
        .init();
    // The subscriber methods below only receive events when this returns true. A stored sticky
    // BusEvent is delivered to onStickyEventBusCome during this call.
    if (isEventBusEnabled()) EventBusUtil.register(this);
    initViews();
    activity = this;
    //注册广播接收器, 接收退出应用程序的消息
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("com.jrue.exitApp");
    // Each live instance registers its own copy, so one exit broadcast makes every such screen
    // finish itself.
    registerReceiver(exitReceiver, intentFilter);

    // This is an in-process local broadcast. Each created and not yet destroyed BaseActivity shows
    // its own dialog for it.
    registerQuitReceiver();

    // post runs the first check on the next main-loop pass. The task then reposts itself every
    // 5000 ms until removeCallbacks runs in onDestroy or after a non-200 status reply.
    if(heartbeatEnabled) handler.post(tokenCheckTask);
  }

  private BroadcastReceiver exitReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if ("com.jrue.exitApp".equals(action)) {
        // Removing itself first means the receiver cannot run twice before destruction.
        context.unregisterReceiver(this);
        finish();
        return;
      }
    }

  };

  /**
   * onCreate does not call this. On API 22 and above it hides the status bar and makes it
   * transparent, overriding the ImmersionBar setup.
   */
  public void setupStatusBar() {
    if (Build.VERSION.SDK_INT > 21) {
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
      getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
  }

  public abstract int getLayoutId();

  public void setupData() {}

  public void setupListeners() {}

  // 其它部份需要初始化的
  public void setupOthers() {}

  public abstract void initViews();

  /**
   * Needs a Toolbar with id toolbar in the layout. requireNonNull throws if no action bar results.
   */
  public void initToolbar() {
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
  }

  // 是否需要启用事件总线功能 true表示需要
  public boolean isEventBusEnabled() {
    return false;
  }

  /**
   * 当activity调用setContentView()后，就执行到这里.
   */
  public void onViewsSetup() {
    Log.d("extends", "father_setupViews: ");
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewsSetup();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    activity = null;
    unbinder.unbind();
    if (isEventBusEnabled()) EventBusUtil.unregister(this);
    unregisterQuitReceiver();
    try {
      unregisterReceiver(exitReceiver);
    } catch (IllegalArgumentException ignored) {
      // Already unregistered by exitReceiver itself.
    }
    // The runnable reposts itself, so without this it would keep firing and the handler queue
    // would keep the destroyed activity reachable.
    handler.removeCallbacks(tokenCheckTask);
  }

  @Override
  public void onPause() {
    super.onPause();
    resumed = false;
  }

  @Override
  public void onResume() {
    super.onResume();
    resumed = true;
  }

  @Override
  public Resources getResources() {
    Resources resources = super.getResources();
    Configuration config = new Configuration();
    config.setToDefaults();
    resources.updateConfiguration(config, resources.getDisplayMetrics());
    return resources;
  }

  @Override
  public void initialize() {
    setupData();
    setupListeners();
    setupOthers();
  }

  @Override
  public void onLoadComplete() {}

  @Override
  public void onLoadFailed(final String error) {}

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventBusCome(BusEvent event) {
    if (event != null) {
      // event carrying the account info with a new token
      if (event.getCode() == 1118481) {
        // Assumes the event data is an AccountInfoBean whose inner data is non-null. Anything else
        // throws here.
        AccountInfoBean accountInfoBean = (AccountInfoBean) event.getData();
        this.token = accountInfoBean.getData().getToken();
        onTokenUpdated();
      }

      onEventBusEvent(event);
    }
  }

  public void onEventBusEvent(BusEvent event) {}

  public void onTokenUpdated() {}

  public void onExtraEvent(String key, String content){

  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onStickyEventBusCome(BusEvent event) {
    if (event != null) {
      onStickyEventBusEvent(event);
    }
  }

  public void onStickyEventBusEvent(BusEvent event) {}

  private void registerQuitReceiver() {
    LocalBroadcastManager.getInstance(getApplicationContext())
            .registerReceiver(singleSignOnReceiver, new IntentFilter("quit_single_sign_on"));
  }

  private void unregisterQuitReceiver() {
    LocalBroadcastManager.getInstance(getApplicationContext())
            .unregisterReceiver(singleSignOnReceiver);
  }

  private BroadcastReceiver singleSignOnReceiver =
          new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
              // The cancel view is relabelled as the confirm button and the sure view is hidden.
              // The dialog therefore has a single button.
              SureFalseDialog dialog = new SureFalseDialog(BaseActivity.this);
              dialog.getTitleView().setVisibility(View.GONE);
              dialog.getContentView().setText(R.string.single_log_in);
              dialog.getSureView().setVisibility(View.GONE);
              dialog.getCancelView().setText(R.string.confirm);
              dialog
                      .getCancelView()
                      .setOnClickListener(
                              new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                  dialog.cancel();
                                  // The callback is static and shared by all instances. It gets
                                  // result 0 and is then cleared, so it fires at most once per
                                  // assignment.
                                  if (getCallback() != null) {
                                    getCallback().onResult(BaseActivity.this, 0);
                                    setCallback2(null);
                                  }
                                }
                              });
              dialog.show();
            }
          };

  private static ResultCallback callback;

  public static ResultCallback getCallback() {
    return callback;
  }

  /**
   * Same as assignCallback, but returns the value just stored.
   */
  public static ResultCallback setCallback2(ResultCallback callback) {
    return BaseActivity.callback = callback;
  }

  public static void assignCallback(ResultCallback callback) {
    BaseActivity.callback = callback;
  }

  public static void clearCallback() {
    callback = null;
  }

  public void onLoginRequired(){

  }

  private void showOtherDeviceLoginDialog() {
    SureFalseDialog dialog = new SureFalseDialog(this);
    // Not cancelable, so the back key can't dismiss it. The only visible button is the sure view,
    // which logs the user out.
    dialog.setCancelable(false);
    dialog.getTitleView().setText("温馨提示");
    dialog.getTitleView().setVisibility(View.INVISIBLE);
    dialog.getContentView().setText("已在其他设备登录！");
    dialog.getCancelView().setVisibility(View.GONE);
    dialog.getCancelView().setText("取消");
    dialog.getSureView().setText("确定");
    dialog.getSureView().setOnClickListener((view) -> onDialogConfirm(dialog, view));
    dialog.getCancelView().setOnClickListener((view) -> onDialogCancel(dialog, view));
  dialog.show();
}

  /**
   * No token is examined here. The result is true only while UserPrefs says the user is logged in
   * and this screen is resumed. A screen covered by another one has resumed false, so its
   * heartbeat ticks send nothing.
   */
  private boolean isTokenValid(){
    Logger.log(
            "queryTokenStatus class:"
                    + this.getClass().getSimpleName()
                    + ",loginStatus:"
                    + UserPrefs.isLoggedIn()
                    + ",isActive:"
                    + resumed);
    if(UserPrefs.isLoggedIn() == false){
     return false;
    }
    if(resumed == false){
     return false;
    }

    return true;
  }

  private void queryTokenStatus(){
   if(!isTokenValid()) return;
    Map<String, String> params = new HashMap<>();
    // The token sent is the one saved under SP_TOKEN, not the token field set by bus events. The
    // request body is the JSON object {"token": value}.
    params.put("token", SpUtil.getString("SP_TOKEN"));
    String json = JSON.toJSONString(params);
    ApiConfig.gatewayClient
        .create(ApiService.class)
        .queryStatus(json)
        .enqueue(
            new StringCallback() {
              @Override
              public void onError(Throwable e) {
                ToastUtils.showShort(e.getMessage());
                Logger.log(e.getMessage());
              }

              @Override
              public void onSuccess(String result) {
                // The reply arrives asynchronously. activity is nulled in onDestroy, so late
                // replies for destroyed or finishing screens are dropped.
                if (activity == null || activity.isFinishing()) return;
                Logger.log(result);
                String code = JSON.parseObject(result).getString("code");
                // A reply without a code is ignored, and so is "200". Any other code, such as
                // "401", is treated as the session being used elsewhere.
                if (code == null) return;
                switch (code) {
                  case "200":
                    break;
                  default:
                  // This is rechecked because login state or resumed may have changed while the
                  // request was in flight. Removing the task before showing the dialog stops later
                  // ticks from opening it again.
                  if (isActiveLoggedIn(BaseActivity.this)){
                        handler.removeCallbacks(tokenCheckTask);
                        showOtherDeviceLoginDialogFor(BaseActivity.this);
                    }
                }
              }
            });
  }

  public static void showOtherDeviceLoginDialogFor(BaseActivity activity) {
    activity.showOtherDeviceLoginDialog();
  }

  private void onDialogConfirm(SureFalseDialog dialog, View view){
    dialog.cancel();
    // The logged-in flag is cleared first, so heartbeats on every other screen stop sending
    // requests.
    UserPrefs.setLoggedIn(false);
    Navigator.clearUserSession(BaseActivity.this);
  }

  private static void onDialogCancel(SureFalseDialog dialog, View view){
    dialog.cancel();
  }

  public static boolean isActiveLoggedIn(BaseActivity activity) {
    return activity.isTokenValid();
  }

  /**
   * Created without a Looper argument while the activity is constructed. It is therefore tied to
   * the main thread, and tokenCheckTask runs there.
   */
  public Handler handler = new Handler();

  public static void runTokenCheck(BaseActivity activity){
    activity.queryTokenStatus();
  }

  public Runnable tokenCheckTask = new Runnable() {

    @Override
    public void run() {
      // handler自带方法实现定时器
      runTokenCheck(BaseActivity.this);
      // The task reposts after every run, whether or not a request was sent.
      handler.postDelayed(this, 5000); // 每隔5s执行
    }
  };

}
