package app.permission.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.permissionx.guolindev.R;

import f.b0_2;
import f.c0_2;

import m2.c_2;
import m2.d_2;

/**
 * Binding for permissionx_permission_item. It requires a LinearLayout root holding permissionIcon
 * and permissionText.
 */
public final class PermissionItemBinding implements c_2 {
  @b0_2
  private final LinearLayout rootView;

  @b0_2
  public final ImageView permissionIcon;

  @b0_2
  public final TextView permissionText;

  private PermissionItemBinding(@b0_2 LinearLayout rootView, @b0_2 ImageView permissionIcon,
      @b0_2 TextView permissionText) {
    this.rootView = rootView;
    this.permissionIcon = permissionIcon;
    this.permissionText = permissionText;
  }

  @Override
  @b0_2
  public LinearLayout a() {
    return rootView;
  }

  @b0_2
  public static PermissionItemBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static PermissionItemBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.permissionx_permission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b0_2
  public static PermissionItemBinding bind(@b0_2 View rootView) {
    int id;
    // The id is recorded before each check, so the thrown message names the first view that is
    // missing.
    missingId: {
      id = R.id.permissionIcon;
      ImageView permissionIcon = (ImageView) d_2.a(rootView, id);
      if (permissionIcon == null) {
        break missingId;
      }

      id = R.id.permissionText;
      TextView permissionText = (TextView) d_2.a(rootView, id);
      if (permissionText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PermissionItemBinding((LinearLayout) rootView, permissionIcon, permissionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
