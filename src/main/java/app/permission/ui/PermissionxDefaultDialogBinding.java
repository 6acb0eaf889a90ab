/*
 * Typed view holder for the permissionx_default_dialog_layout layout, exposing its message
 * TextView, two Buttons and three inner LinearLayouts as final public fields. Either inflate
 * overload calls bind(), and bind() can also wrap a view that was inflated elsewhere. Each field
 * is non-null once a binding exists, because bind() throws instead of constructing a binding with
 * a missing child.
 */
package app.permission.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.permissionx.guolindev.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PermissionxDefaultDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button negativeBtn;

  @NonNull
  public final LinearLayout negativeLayout;

  @NonNull
  public final LinearLayout permissionsLayout;

  @NonNull
  public final Button positiveBtn;

  @NonNull
  public final LinearLayout positiveLayout;

  private PermissionxDefaultDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageText, @NonNull Button negativeBtn,
      @NonNull LinearLayout negativeLayout, @NonNull LinearLayout permissionsLayout,
      @NonNull Button positiveBtn, @NonNull LinearLayout positiveLayout) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.negativeBtn = negativeBtn;
    this.negativeLayout = negativeLayout;
    this.permissionsLayout = permissionsLayout;
    this.positiveBtn = positiveBtn;
    this.positiveLayout = positiveLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the View return type of ViewBinding to LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static PermissionxDefaultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionxDefaultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind() receives the layout root rather than the
    // parent. Any attaching is done by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.permissionx_default_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the six children in a fixed order and stops at the first one that is absent. When
   * several ids are missing, only the earliest is reported; for example, a layout lacking both
   * negativeBtn and positiveBtn reports negativeBtn.
   */
  @NonNull
  public static PermissionxDefaultDialogBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still identifies the child that failed.
    int id;
    missingId: {
      id = R.id.messageText;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.negativeBtn;
      Button negativeBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.negativeLayout;
      LinearLayout negativeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (negativeLayout == null) {
        break missingId;
      }

      id = R.id.permissionsLayout;
      LinearLayout permissionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (permissionsLayout == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      Button positiveBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.positiveLayout;
      LinearLayout positiveLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (positiveLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed, and the root itself must be a LinearLayout or
      // the cast throws ClassCastException.
      return new PermissionxDefaultDialogBinding((LinearLayout) rootView, messageText, negativeBtn,
          negativeLayout, permissionsLayout, positiveBtn, positiveLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
