/*
 * Binds the settings screen's views into SettingActivity's fields and routes taps on seven of them
 * to the activity's single onClick method. The one-argument constructor searches the window's
 * decor view and then hands off to the two-argument constructor, which does the lookups. The
 * clickable views are also kept here, so unbind can detach their listeners. A binding is built
 * once and unbound once: a second unbind throws.
 */
package com.valvovo.app.life.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valvovo.app.life.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Clickable views are held here apart from the activity's fields, because login-manage and
   * notice-manage have no activity field, yet their listeners must still be cleared in unbind.
   */
  private View backView;
  private View serviceView;
  private View privateView;
  private View aboutView;
  private View logoutView;
  private View loginManageView;
  private View noticeManageView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the whole window tree as the search root, so every id below must be somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // unbind is one-shot: target is nulled on the first call, so any later call ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvTitle = null;
    target.rlBack = null;
    target.tvVersion = null;
    target.rlService = null;
    target.rlPrivate = null;
    target.rlAbout = null;
    target.tvLogout = null;

    // Clearing each listener drops the anonymous listener's captured reference to the activity, so
    // the views no longer hold the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    privateView.setOnClickListener(null);
    privateView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;

    loginManageView.setOnClickListener(null);
    loginManageView = null;

    noticeManageView.setOnClickListener(null);
    noticeManageView = null;
  }


  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;
    View view;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws when the id is absent; the description string names both the field
    // and the handler so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    backView = view;
    // Each debouncing listener forwards the tapped view to the activity's shared onClick, which
    // must tell the buttons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_service, "field 'rlService' and method 'onClick'");
    target.rlService = Utils.castView(view, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_private, "field 'rlPrivate' and method 'onClick'");
    target.rlPrivate = Utils.castView(view, R.id.rl_private, "field 'rlPrivate'", RelativeLayout.class);
    privateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onClick'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onClick'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // This view is bound for its click handler only and gets no activity field, so loginManageView
    // is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.rl_login_manage, "method 'onClick'");
    loginManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_notice_manage, "method 'onClick'");
    noticeManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }


}
