/*
 * Binds the activity_login_set_finger layout, a LinearLayout root with a reset-password row and
 * two ImageViews with the ids switch_off and switch_on. The inflate overloads create the root and
 * defer to bind, which requires all three children and throws naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvovo.app.life.R;

public final class LoginSetFingerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout resetPwdClick;

  @NonNull
  public final ImageView switchOff;

  @NonNull
  public final ImageView switchOn;

  private LoginSetFingerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout resetPwdClick, @NonNull ImageView switchOff,
      @NonNull ImageView switchOn) {
    this.rootView = rootView;
    this.resetPwdClick = resetPwdClick;
    this.switchOff = switchOff;
    this.switchOn = switchOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSetFingerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSetFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterward keeps the binding rooted at the inflated
    // layout; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_set_finger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSetFingerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // click_reset_pwd is the same id name the login manage layout uses; each binding resolves it
      // only within its own rootView.
      id = R.id.click_reset_pwd;
      RelativeLayout resetPwdClick = ViewBindings.findChildViewById(rootView, id);
      if (resetPwdClick == null) {
        break missingId;
      }

      id = R.id.switch_off;
      ImageView switchOff = ViewBindings.findChildViewById(rootView, id);
      if (switchOff == null) {
        break missingId;
      }

      id = R.id.switch_on;
      ImageView switchOn = ViewBindings.findChildViewById(rootView, id);
      if (switchOn == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views; the root cast expects a
      // LinearLayout.
      return new LoginSetFingerBinding((LinearLayout) rootView, resetPwdClick, switchOff, switchOn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
