/*
 * Binds the activity_login_manage layout: a LinearLayout root with two status TextViews (finger
 * and wechat) and four clickable RelativeLayout rows for change pwd, reset pwd, set finger and set
 * wechat. bind walks the six ids in declared order and either returns a binding holding them all
 * or throws naming the first absent view. The inflate overloads only produce the root and delegate
 * to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvovo.app.life.R;

public final class LoginManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fingerStatus;

  @NonNull
  public final TextView wechatStatus;

  @NonNull
  public final RelativeLayout changePwd;

  @NonNull
  public final RelativeLayout resetPwd;

  @NonNull
  public final RelativeLayout setFinger;

  @NonNull
  public final RelativeLayout setWechat;

  private LoginManageBinding(@NonNull LinearLayout rootView, @NonNull TextView fingerStatus,
      @NonNull TextView wechatStatus, @NonNull RelativeLayout changePwd,
      @NonNull RelativeLayout resetPwd, @NonNull RelativeLayout setFinger,
      @NonNull RelativeLayout setWechat) {
    this.rootView = rootView;
    this.fingerStatus = fingerStatus;
    this.wechatStatus = wechatStatus;
    this.changePwd = changePwd;
    this.resetPwd = resetPwd;
    this.setFinger = setFinger;
    this.setWechat = setWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand afterward, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_login_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginManageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block acts as a single exit: any null lookup breaks out with id still set to
    // that lookup, and only a complete set of views reaches the constructor.
    missingId: {
      id = R.id.bind_finger_status;
      TextView fingerStatus = ViewBindings.findChildViewById(rootView, id);
      if (fingerStatus == null) {
        break missingId;
      }

      id = R.id.bind_wechat_status;
      TextView wechatStatus = ViewBindings.findChildViewById(rootView, id);
      if (wechatStatus == null) {
        break missingId;
      }

      id = R.id.click_change_pwd;
      RelativeLayout changePwd = ViewBindings.findChildViewById(rootView, id);
      if (changePwd == null) {
        break missingId;
      }

      id = R.id.click_reset_pwd;
      RelativeLayout resetPwd = ViewBindings.findChildViewById(rootView, id);
      if (resetPwd == null) {
        break missingId;
      }

      id = R.id.click_set_finger;
      RelativeLayout setFinger = ViewBindings.findChildViewById(rootView, id);
      if (setFinger == null) {
        break missingId;
      }

      id = R.id.click_set_wechat;
      RelativeLayout setWechat = ViewBindings.findChildViewById(rootView, id);
      if (setWechat == null) {
        break missingId;
      }

      // The root cast assumes the layout root is a LinearLayout; a different root type throws
      // ClassCastException here, after all six children were found.
      return new LoginManageBinding((LinearLayout) rootView, fingerStatus, wechatStatus, changePwd,
          resetPwd, setFinger, setWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because the first missing id ends the search, a layout missing several of these views
    // reports only one of them per call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
