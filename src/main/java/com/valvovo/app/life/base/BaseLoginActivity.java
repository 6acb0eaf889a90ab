/*
 * Base screen for the login flow. Unlike the other base classes it has no getLayoutId. Instead,
 * the subclass's initView runs first and must set its own layout, and ButterKnife binds
 * afterwards. Status bar setup, the optional event bus, the exit receiver and the bus hooks match
 * BaseActivity2. initListeners is the last subclass step before the exit receiver is registered.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valvovo.app.life.R;
import com.valvovo.app.life.bean.AccountInfoBean;

import androidx.annotation.Nullable;

import event.BusEvent;
import event.EventBusUtil;

import java.lang.ref.WeakReference;
import java.util.Objects;

import mvp.BaseView;
import mvp.ViewListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.AppUtil;

public abstract class BaseLoginActivity extends AppCompatActivity implements BaseView {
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
  private ViewListener callback = null; // 接口回调
  public String token;
  public LayoutInflater layoutInflater;
  private Unbinder unbinder;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This must call setContentView, because the next steps, especially ButterKnife.bind, need the
    // layout. The overridden setContentView fires onViewsSetup inside this call.
    initView();
    if (getSupportActionBar() != null) getSupportActionBar().hide();
    // Binding happens after initView, so bound fields are null inside initView and set by the time
    // initListeners runs.
    unbinder = ButterKnife.bind(this);
    layoutInflater = LayoutInflater.from(this);
    AppUtil.initStatusBar(this);
    if (isEventBusEnabled()) EventBusUtil.register(this);
    // It runs after event bus registration, so any stored sticky BusEvent has already reached
    // onStickyEventBusEvent by now.
    initListeners();
    activity = this;
    activityRef = new WeakReference<Activity>(this);
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("com.jrue.exitApp");
    // The receiver unregisters itself when the exit action arrives. That is why onDestroy wraps
    // its own unregister in a try block.
    registerReceiver(exitReceiver, intentFilter);
  }

  private BroadcastReceiver exitReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if ("com.jrue.exitApp".equals(action)) {
        context.unregisterReceiver(this);
        finish();
        return;
      }
    }

  };

  /**
   * onCreate does not call this. On API 22 and above it hides the status bar and makes it
   * transparent.
   */
  public void setupStatusBar() {
    if (Build.VERSION.SDK_INT > 21) {
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
      getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
  }

  public void setupData() {}

  public void setupListeners() {}

  // 其它部份需要初始化的
  public void setupOthers() {}

  public abstract void initListeners();

  public abstract void initView();

  public void initToolbar() {
    // Needs a Toolbar with id toolbar in the layout set by initView.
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
    try {
      unregisterReceiver(exitReceiver);
    } catch (IllegalArgumentException ignored) {
      // already unregistered by the exit action
    }
    unbinder.unbind();
    if (isEventBusEnabled()) EventBusUtil.unregister(this);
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
    // Each lookup resets the configuration to defaults, so system font scale does not affect this
    // screen.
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
        // Expects the payload to be an AccountInfoBean with non-null inner data. Anything else
        // throws.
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
}
