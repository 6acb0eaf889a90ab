/*
 * Binds the login screen layout, resolving its agreement check box, text views and inner layouts
 * under one RelativeLayout root. bind looks the children up one by one in a fixed order and throws
 * at the first missing one, naming that id, so later children are never searched. The content
 * layout field is the root itself rather than a looked-up child. Callers reach bind either
 * directly with an existing view or through the inflate overloads.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvovo.app.life.R;

/** View Binding class for layout activity_login. */
public final class LoginActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object as contentLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final LinearLayout keyboardPlace;

  @NonNull
  public final LinearLayout shakeLayout;

  /**
   * Not found by id: bind assigns the root view to it.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final TextView protocolText;

  private LoginActivityBinding(@NonNull RelativeLayout root, @NonNull CheckBox agreeCheck,
      @NonNull LinearLayout keyboardPlace, @NonNull LinearLayout shakeLayout,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout scrollLayout,
      @NonNull TextView loginText, @NonNull TextView policyText, @NonNull TextView protocolText) {
    this.root = root;
    this.agreeCheck = agreeCheck;
    this.keyboardPlace = keyboardPlace;
    this.shakeLayout = shakeLayout;
    this.contentLayout = contentLayout;
    this.scrollLayout = scrollLayout;
    this.loginText = loginText;
    this.policyText = policyText;
    this.protocolText = protocolText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names the first view that was not
    // found. For example, if cb_agree exists but keyboardPlace does not, the message carries the
    // keyboardPlace resource name.
    missingId: {
      id = R.id.cb_agree;
      CheckBox agreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.keyboardPlace;
      LinearLayout keyboardPlace = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPlace == null) {
        break missingId;
      }

      id = R.id.ll_shake;
      LinearLayout shakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shakeLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no missing-id check applies and id keeps the
      // previous value; a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView policyText = ViewBindings.findChildViewById(rootView, id);
      if (policyText == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView protocolText = ViewBindings.findChildViewById(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      return new LoginActivityBinding((RelativeLayout) rootView, agreeCheck, keyboardPlace,
          shakeLayout, contentLayout, scrollLayout, loginText, policyText, protocolText);
    }
    // getResourceName gives the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with a parent gives the root layout params from that parent;
    // addView then attaches it only on request.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
