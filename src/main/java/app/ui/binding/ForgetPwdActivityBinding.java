package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valvovo.app.life.R;

/**
 * Holds R.layout.activity_forget_pwd. rootLayout and the private root returned by a() are the same
 * RelativeLayout.
 */
public final class ForgetPwdActivityBinding implements m2.c_2 {
  @f.b0_2
  private final RelativeLayout rootView;

  @f.b0_2
  public final RelativeLayout rootLayout;

  @f.b0_2
  public final FrameLayout fragmentContainer;

  @f.b0_2
  public final LinearLayout oauthKeyboardPlace;

  private ForgetPwdActivityBinding(@f.b0_2 RelativeLayout rootView,
      @f.b0_2 RelativeLayout rootLayout, @f.b0_2 FrameLayout fragmentContainer,
      @f.b0_2 LinearLayout oauthKeyboardPlace) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.fragmentContainer = fragmentContainer;
    this.oauthKeyboardPlace = oauthKeyboardPlace;
  }

  @Override
  @f.b0_2
  public RelativeLayout a() {
    return rootView;
  }

  @f.b0_2
  public static ForgetPwdActivityBinding inflate(@f.b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @f.b0_2
  public static ForgetPwdActivityBinding inflate(@f.b0_2 LayoutInflater inflater,
      @f.c0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @f.b0_2
  public static ForgetPwdActivityBinding bind(@f.b0_2 View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Runs before any id is assigned. A root of another type throws ClassCastException here and
      // never reaches the missing-view path.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) m2.d_2.a(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.oauth_keyboard_place;
      LinearLayout oauthKeyboardPlace = (LinearLayout) m2.d_2.a(rootView, id);
      if (oauthKeyboardPlace == null) {
        break missingId;
      }

      return new ForgetPwdActivityBinding((RelativeLayout) rootView, rootLayout, fragmentContainer,
          oauthKeyboardPlace);
    }
    // Only fragment_container or oauth_keyboard_place can be named here, because they are the only
    // views looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
