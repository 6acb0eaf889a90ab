/*
 * Binds tx_demo_oauth_root_view, a RelativeLayout root with six required children: a logo image, a
 * navigation container with a return image and a title, and two further text views. The layout id
 * comes from the app's R class, but the child ids come from the imported com.rich.oauth.R, so the
 * inflated views must carry those library id values. inflate delegates to bind, which throws on
 * the first missing child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rich.oauth.R;

public final class OauthRootViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RelativeLayout naviContainer;

  @NonNull
  public final ImageView naviReturn;

  @NonNull
  public final TextView naviTitle;

  @NonNull
  public final TextView otherWayText;

  @NonNull
  public final TextView stateText;

  private OauthRootViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logoImage,
      @NonNull RelativeLayout naviContainer, @NonNull ImageView naviReturn,
      @NonNull TextView naviTitle, @NonNull TextView otherWayText, @NonNull TextView stateText) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.naviContainer = naviContainer;
    this.naviReturn = naviReturn;
    this.naviTitle = naviTitle;
    this.otherWayText = otherWayText;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OauthRootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OauthRootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The app's R is written out in full because the import binds the short name R to the library
    // class.
    View root = inflater.inflate(com.valvovo.app.life.R.layout.tx_demo_oauth_root_view, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OauthRootViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run logo, navi container, navi return, navi title, other way, state text. If both
    // the navi title and the state text are absent, the message names cmcc_ouath_navi_title,
    // because the block exits at the first null.
    missingId: {
      id = R.id.cmcc_ouath_image_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_navi_container;
      RelativeLayout naviContainer = ViewBindings.findChildViewById(rootView, id);
      if (naviContainer == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_navi_return;
      ImageView naviReturn = ViewBindings.findChildViewById(rootView, id);
      if (naviReturn == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_navi_title;
      TextView naviTitle = ViewBindings.findChildViewById(rootView, id);
      if (naviTitle == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_other_way;
      TextView otherWayText = ViewBindings.findChildViewById(rootView, id);
      if (otherWayText == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException.
      return new OauthRootViewBinding((RelativeLayout) rootView, logoImage, naviContainer,
          naviReturn, naviTitle, otherWayText, stateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
