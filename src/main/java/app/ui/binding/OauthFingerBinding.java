/*
 * Binds the fingerprint layout, exposing its RelativeLayout root, the same root again as
 * container, and one required image acting as the finger button. inflate builds the tree detached,
 * optionally attaches it, then calls bind. bind looks up the image and throws NullPointerException
 * naming the id if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvovo.app.life.R;

public final class OauthFingerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fingerButton;

  @NonNull
  public final RelativeLayout container;

  private OauthFingerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fingerButton,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.fingerButton = fingerButton;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OauthFingerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OauthFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false during inflation, so parent only supplies layout params; attachToParent true
    // with a null parent would throw from addView.
    View root = inflater.inflate(R.layout.oauth_by_finger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OauthFingerBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      ImageView fingerButton = ViewBindings.findChildViewById(rootView, R.id.oauth_finger_btn);
      if (fingerButton == null) {
        id = R.id.oauth_finger_btn;
        break missingId;
      }

      // container is not a separate child but the root cast again, so container and getRoot() are
      // one view. The image lookup runs first, so a missing image is reported even when the root
      // has the wrong type.
      RelativeLayout container = (RelativeLayout) rootView;

      return new OauthFingerBinding((RelativeLayout) rootView, fingerButton, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
