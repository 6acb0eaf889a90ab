/*
 * Looks up the six views of ChangePasswordActivity in its layout, stores them in the activity's
 * public fields, and connects the confirm and back views to the activity's onClick. The
 * one-argument constructor uses the window's decor view as the root to search. unbind reverses all
 * of this: it nulls the fields and detaches both listeners, and it may be called once.
 */
package com.valvovo.app.life.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valvovo.app.life.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private ChangePasswordActivity boundActivity;

  /**
   * Kept so unbind can remove the click listener it set here.
   */
  private View confirmView;

  private View backView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity activity, View view) {
    this.boundActivity = activity;

    View view1;
    // findRequiredView throws when the id is absent, and the description string goes into that
    // error message to name the field and method involved.
    view1 = Utils.findRequiredView(view, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    activity.tvConfirm = Utils.castView(view1, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    this.confirmView = view1;
    // ButterKnife's debouncing listener drops rapid repeat clicks before passing the view to the
    // activity's onClick.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.etOldPassword = Utils.findRequiredViewAsType(view, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    activity.etNewPassword = Utils.findRequiredViewAsType(view, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    activity.etNewPassword2 = Utils.findRequiredViewAsType(view, R.id.et_new_password2, "field 'etNewPassword2'", EditText.class);
    activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    activity.rlBack = Utils.castView(view1, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    this.backView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity activity = boundActivity;
    // A second unbind call finds boundActivity already null and throws instead of nulling the
    // fields again.
    if(activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    boundActivity = null;
    activity.tvConfirm = null;
    activity.etOldPassword = null;
    activity.etNewPassword = null;
    activity.etNewPassword2 = null;
    activity.tvTitle = null;
    activity.rlBack = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
