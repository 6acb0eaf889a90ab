/*
 * Binds the oauth_foot layout: a LinearLayout root with five icon pairs, each an ImageView plus a
 * LinearLayout whose id adds _view, for finger, pwd, sim, sms and wechat. bind resolves all ten
 * ids in pairs, icon first, and throws naming the first one absent; the inflate overloads only
 * create the root and delegate. OauthRootBinding calls bind on the view it finds under
 * oauth_area_foot, so a missing id here surfaces while that root is being bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvovo.app.life.R;

public final class OauthFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fingerIcon;

  @NonNull
  public final LinearLayout fingerIconView;

  @NonNull
  public final ImageView pwdIcon;

  @NonNull
  public final LinearLayout pwdIconView;

  @NonNull
  public final ImageView simIcon;

  @NonNull
  public final LinearLayout simIconView;

  @NonNull
  public final ImageView smsIcon;

  @NonNull
  public final LinearLayout smsIconView;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final LinearLayout wechatIconView;

  private OauthFootBinding(@NonNull LinearLayout rootView, @NonNull ImageView fingerIcon,
      @NonNull LinearLayout fingerIconView, @NonNull ImageView pwdIcon,
      @NonNull LinearLayout pwdIconView, @NonNull ImageView simIcon,
      @NonNull LinearLayout simIconView, @NonNull ImageView smsIcon,
      @NonNull LinearLayout smsIconView, @NonNull ImageView wechatIcon,
      @NonNull LinearLayout wechatIconView) {
    this.rootView = rootView;
    this.fingerIcon = fingerIcon;
    this.fingerIconView = fingerIconView;
    this.pwdIcon = pwdIcon;
    this.pwdIconView = pwdIconView;
    this.simIcon = simIcon;
    this.simIconView = simIconView;
    this.smsIcon = smsIcon;
    this.smsIconView = smsIconView;
    this.wechatIcon = wechatIcon;
    this.wechatIconView = wechatIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OauthFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OauthFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches by hand; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.oauth_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OauthFootBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // All ten lookups share one id variable, and a break leaves it at the failing id: a layout
    // lacking oauth_sim_icon_view but having the five ids before it reports oauth_sim_icon_view.
    missingId: {
      // Icons are looked up before their LinearLayout views, so if both oauth_finger_icon and
      // oauth_finger_icon_view are missing, only the icon is reported.
      id = R.id.oauth_finger_icon;
      ImageView fingerIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerIcon == null) {
        break missingId;
      }

      id = R.id.oauth_finger_icon_view;
      LinearLayout fingerIconView = ViewBindings.findChildViewById(rootView, id);
      if (fingerIconView == null) {
        break missingId;
      }

      id = R.id.oauth_pwd_icon;
      ImageView pwdIcon = ViewBindings.findChildViewById(rootView, id);
      if (pwdIcon == null) {
        break missingId;
      }

      id = R.id.oauth_pwd_icon_view;
      LinearLayout pwdIconView = ViewBindings.findChildViewById(rootView, id);
      if (pwdIconView == null) {
        break missingId;
      }

      id = R.id.oauth_sim_icon;
      ImageView simIcon = ViewBindings.findChildViewById(rootView, id);
      if (simIcon == null) {
        break missingId;
      }

      id = R.id.oauth_sim_icon_view;
      LinearLayout simIconView = ViewBindings.findChildViewById(rootView, id);
      if (simIconView == null) {
        break missingId;
      }

      id = R.id.oauth_sms_icon;
      ImageView smsIcon = ViewBindings.findChildViewById(rootView, id);
      if (smsIcon == null) {
        break missingId;
      }

      id = R.id.oauth_sms_icon_view;
      LinearLayout smsIconView = ViewBindings.findChildViewById(rootView, id);
      if (smsIconView == null) {
        break missingId;
      }

      id = R.id.oauth_wechat_icon;
      ImageView wechatIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatIcon == null) {
        break missingId;
      }

      id = R.id.oauth_wechat_icon_view;
      LinearLayout wechatIconView = ViewBindings.findChildViewById(rootView, id);
      if (wechatIconView == null) {
        break missingId;
      }

      // Reached only when all ten children were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new OauthFootBinding((LinearLayout) rootView, fingerIcon, fingerIconView, pwdIcon,
          pwdIconView, simIcon, simIconView, smsIcon, smsIconView, wechatIcon, wechatIconView);
    }
    // getResourceName converts the integer id into its resource name so the message is readable;
    // if the id cannot be resolved it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
