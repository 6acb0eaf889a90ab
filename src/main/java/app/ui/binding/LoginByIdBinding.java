/*
 * Binds the layout_login_by_id layout to typed fields. Its LinearLayout root holds three check
 * boxes, username and password inputs, an SMS-login text and two tip texts. inflate builds the
 * tree and passes its root to bind, which looks up eight children by id in order and throws a
 * NullPointerException naming the first missing one. The idLayout field is not looked up: it is
 * the root itself, so it and getRoot return the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so construction goes only through bind, and a live instance means
 * every required child was present.
 */
public final class LoginByIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbId;

  @NonNull
  public final CheckBox cbPsw;

  @NonNull
  public final CheckBox cbRememberId;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final LinearLayout idLayout;

  @NonNull
  public final TextView loginBySms;

  @NonNull
  public final TextView tipTv1;

  @NonNull
  public final TextView tipTv2;

  private LoginByIdBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbId,
      @NonNull CheckBox cbPsw, @NonNull CheckBox cbRememberId, @NonNull EditText etPassword,
      @NonNull EditText etUsername, @NonNull LinearLayout idLayout, @NonNull TextView loginBySms,
      @NonNull TextView tipTv1, @NonNull TextView tipTv2) {
    this.rootView = rootView;
    this.cbId = cbId;
    this.cbPsw = cbPsw;
    this.cbRememberId = cbRememberId;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.idLayout = idLayout;
    this.loginBySms = loginBySms;
    this.tipTv1 = tipTv1;
    this.tipTv2 = tipTv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginByIdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is unattached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginByIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params during inflation, so bind always receives the bare
    // inflated root. Attaching is a separate addView, and a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.layout_login_by_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginByIdBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in this order: cb_id, cb_psw, cb_remember_id, et_password, et_username, then the
    // three texts. If cb_psw is missing, id still holds R.id.cb_psw when the block is left, so the
    // error names that id.
    missingId: {
      id = R.id.cb_id;
      CheckBox cbId = ViewBindings.findChildViewById(rootView, id);
      if (cbId == null) {
        break missingId;
      }

      id = R.id.cb_psw;
      CheckBox cbPsw = ViewBindings.findChildViewById(rootView, id);
      if (cbPsw == null) {
        break missingId;
      }

      id = R.id.cb_remember_id;
      CheckBox cbRememberId = ViewBindings.findChildViewById(rootView, id);
      if (cbRememberId == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      // The root itself becomes idLayout, so this step has no missing-id check. A root that is not
      // a LinearLayout throws ClassCastException here, before the remaining three lookups.
      LinearLayout idLayout = (LinearLayout) rootView;

      id = R.id.tv_login_by_sms;
      TextView loginBySms = ViewBindings.findChildViewById(rootView, id);
      if (loginBySms == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      TextView tipTv1 = ViewBindings.findChildViewById(rootView, id);
      if (tipTv1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      TextView tipTv2 = ViewBindings.findChildViewById(rootView, id);
      if (tipTv2 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as idLayout.
      return new LoginByIdBinding((LinearLayout) rootView, cbId, cbPsw, cbRememberId, etPassword,
          etUsername, idLayout, loginBySms, tipTv1, tipTv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
