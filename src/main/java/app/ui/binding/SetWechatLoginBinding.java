/*
 * Binds the activity_set_wechat_login layout, whose root is a RelativeLayout, to a FrameLayout
 * container and a LinearLayout, both found by id. inflate builds the tree and passes the root to
 * bind, which checks both children and throws a NullPointerException naming the first id it cannot
 * find. oauthKeyboardSpe is the root itself, so getRoot and that field return the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valvovo.app.life.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SetWechatLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout oauthKeyboardSpe;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout oauthKeyboardPlace;

  private SetWechatLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout oauthKeyboardSpe, @NonNull FrameLayout fragmentContainer,
      @NonNull LinearLayout oauthKeyboardPlace) {
    this.rootView = rootView;
    this.oauthKeyboardSpe = oauthKeyboardSpe;
    this.fragmentContainer = fragmentContainer;
    this.oauthKeyboardPlace = oauthKeyboardPlace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetWechatLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetWechatLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when requested, is a separate addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.activity_set_wechat_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetWechatLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The cast comes first and has no break path, so a non-RelativeLayout root throws
      // ClassCastException before any child lookup. Also, id is always set before the first
      // possible break.
      RelativeLayout oauthKeyboardSpe = (RelativeLayout) rootView;

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.oauth_keyboard_place;
      LinearLayout oauthKeyboardPlace = ViewBindings.findChildViewById(rootView, id);
      if (oauthKeyboardPlace == null) {
        break missingId;
      }

      // rootView is passed both as the private root and as oauthKeyboardSpe.
      return new SetWechatLoginBinding((RelativeLayout) rootView, oauthKeyboardSpe,
          fragmentContainer, oauthKeyboardPlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
