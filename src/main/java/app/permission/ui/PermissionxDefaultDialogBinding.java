package app.permission.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.permissionx.guolindev.R;

import f.b0_2;
import f.c0_2;

import m2.c_2;
import m2.d_2;

/**
 * Binding for permissionx_default_dialog_layout. The root view must be a LinearLayout, and all six
 * child views are required.
 */
public final class PermissionxDefaultDialogBinding implements c_2 {
  @b0_2
  private final LinearLayout rootView;

  @b0_2
  public final TextView messageText;

  @b0_2
  public final Button negativeBtn;

  @b0_2
  public final LinearLayout negativeLayout;

  @b0_2
  public final LinearLayout permissionsLayout;

  @b0_2
  public final Button positiveBtn;

  @b0_2
  public final LinearLayout positiveLayout;

  private PermissionxDefaultDialogBinding(@b0_2 LinearLayout rootView,
      @b0_2 TextView messageText, @b0_2 Button negativeBtn,
      @b0_2 LinearLayout negativeLayout, @b0_2 LinearLayout permissionsLayout,
      @b0_2 Button positiveBtn, @b0_2 LinearLayout positiveLayout) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.negativeBtn = negativeBtn;
    this.negativeLayout = negativeLayout;
    this.permissionsLayout = permissionsLayout;
    this.positiveBtn = positiveBtn;
    this.positiveLayout = positiveLayout;
  }

  @Override
  @b0_2
  public LinearLayout a() {
    return rootView;
  }

  @b0_2
  public static PermissionxDefaultDialogBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static PermissionxDefaultDialogBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params. Attaching is
    // then done explicitly below.
    View root = inflater.inflate(R.layout.permissionx_default_dialog_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b0_2
  public static PermissionxDefaultDialogBinding bind(@b0_2 View rootView) {
    int id;
    // Each lookup stores its id before the null check. A break then jumps to the throw, and the
    // message names the first missing view.
    missingId: {
      id = R.id.messageText;
      TextView messageText = (TextView) d_2.a(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.negativeBtn;
      Button negativeBtn = (Button) d_2.a(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.negativeLayout;
      LinearLayout negativeLayout = (LinearLayout) d_2.a(rootView, id);
      if (negativeLayout == null) {
        break missingId;
      }

      id = R.id.permissionsLayout;
      LinearLayout permissionsLayout = (LinearLayout) d_2.a(rootView, id);
      if (permissionsLayout == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      Button positiveBtn = (Button) d_2.a(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.positiveLayout;
      LinearLayout positiveLayout = (LinearLayout) d_2.a(rootView, id);
      if (positiveLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new PermissionxDefaultDialogBinding((LinearLayout) rootView, messageText, negativeBtn,
          negativeLayout, permissionsLayout, positiveBtn, positiveLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
