package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valvovo.app.life.R;

import f.b0_2;
import f.c0_2;
import m2.c_2;
import m2.d_2;

/**
 * Holds the views of activity_set_wechat_login.
 */
public final class SetWechatLoginBinding implements c_2 {
  @b0_2
  private final RelativeLayout rootView;

  @b0_2
  public final RelativeLayout oauthKeyboardSpe;

  @b0_2
  public final FrameLayout fragmentContainer;

  @b0_2
  public final LinearLayout oauthKeyboardPlace;

  private SetWechatLoginBinding(@b0_2 RelativeLayout rootView,
      @b0_2 RelativeLayout oauthKeyboardSpe, @b0_2 FrameLayout fragmentContainer,
      @b0_2 LinearLayout oauthKeyboardPlace) {
    this.rootView = rootView;
    this.oauthKeyboardSpe = oauthKeyboardSpe;
    this.fragmentContainer = fragmentContainer;
    this.oauthKeyboardPlace = oauthKeyboardPlace;
  }

  @Override
  @b0_2
  public RelativeLayout a() {
    return rootView;
  }

  @b0_2
  public static SetWechatLoginBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static SetWechatLoginBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; it joins the parent only through the addView below, and only when
    // asked.
    View root = inflater.inflate(R.layout.activity_set_wechat_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b0_2
  public static SetWechatLoginBinding bind(@b0_2 View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // oauthKeyboardSpe is the root itself, not a looked-up child, so the error path can never
      // name it. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout oauthKeyboardSpe = (RelativeLayout) rootView;

      // id is first set here, so every break below leaves a defined value for the message.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = d_2.a(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.oauth_keyboard_place;
      LinearLayout oauthKeyboardPlace = d_2.a(rootView, id);
      if (oauthKeyboardPlace == null) {
        break missingId;
      }

      return new SetWechatLoginBinding((RelativeLayout) rootView, oauthKeyboardSpe,
          fragmentContainer, oauthKeyboardPlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
