/*
 * Gives typed access to the activity_forget_pwd layout: a RelativeLayout root with a FrameLayout
 * container and a LinearLayout placeholder. inflate builds the tree and passes the root to bind.
 * bind takes the root itself as one field and looks up the other two children by id. A missing
 * child produces a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valvovo.app.life.R;

public final class ForgetPwdActivityBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind assigns the root to both; changing one changes what
   * the other refers to.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout rootLayout;

  @androidx.annotation.NonNull
  public final FrameLayout fragmentContainer;

  @androidx.annotation.NonNull
  public final LinearLayout oauthKeyboardPlace;

  private ForgetPwdActivityBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull RelativeLayout rootLayout, @androidx.annotation.NonNull FrameLayout fragmentContainer,
      @androidx.annotation.NonNull LinearLayout oauthKeyboardPlace) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.fragmentContainer = fragmentContainer;
    this.oauthKeyboardPlace = oauthKeyboardPlace;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ForgetPwdActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ForgetPwdActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot false keeps the returned view as the
    // root that bind expects.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ForgetPwdActivityBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Taken from the root without any lookup, so this step cannot fail and needs no id; every
      // break below comes after an id has been assigned.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.fragment_container;
      // If fragment_container exists but is not a FrameLayout, this cast throws ClassCastException
      // and no named-id message is produced.
      FrameLayout fragmentContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.oauth_keyboard_place;
      LinearLayout oauthKeyboardPlace = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (oauthKeyboardPlace == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts succeed or fail together, since they
      // convert the same object.
      return new ForgetPwdActivityBinding((RelativeLayout) rootView, rootLayout, fragmentContainer,
          oauthKeyboardPlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
